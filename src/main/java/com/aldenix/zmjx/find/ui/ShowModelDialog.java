/*
 * Dialog that shows one ImageModel's name and price, with a close button and a button that opens
 * the model's link through NewPageUtil. showImage is the entry point: it ignores a null model, and
 * otherwise shows the dialog and stores the model in the link button's tag, which onClick later
 * reads.
 */
package com.aldenix.zmjx.find.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.find.model.ImageModel;
import com.aldenix.zmjx.utils.NewPageUtil;

public class ShowModelDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView item_big_img, item_img, close_btn;
    private TextView item_name, item_price;
    private TextView kk_btn;

    public ShowModelDialog(Context context) {
        super(context, R.style.ImageShowDialog);

        this.context = context;
        init();

    }

    private void init() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.show_image_item, null);
        item_big_img = inflate.findViewById(R.id.item_big_img);
        item_img = inflate.findViewById(R.id.item_img);
        close_btn = inflate.findViewById(R.id.close_btn);
        kk_btn = inflate.findViewById(R.id.kk_btn);
        item_name = inflate.findViewById(R.id.item_name);
        item_price = inflate.findViewById(R.id.item_price);

        close_btn.setOnClickListener(this);
        kk_btn.setOnClickListener(this);
        setContentView(inflate);
    }


    @Override
    public void show() {
        super.show();
    }

    public void showImage(ImageModel imageModel) {
        Log.d("TAG", "model is null : " + (imageModel == null));
        if (imageModel == null) {
            return;
        }
        super.show();

        item_name.setText(imageModel.getName());
        item_price.setText(imageModel.getPrice());
        // The tag is the only place the model is kept, so the link button depends on showImage
        // having run first.
        kk_btn.setTag(imageModel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                this.dismiss();
                break;
            case R.id.kk_btn:
                // Opening the link leaves the dialog showing, and only the close button dismisses
                // it.
                NewPageUtil.pushPage(getContext(), ((ImageModel) kk_btn.getTag()).getLink());
        }
    }
}
