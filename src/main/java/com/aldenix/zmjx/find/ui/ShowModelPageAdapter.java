/*
 * PagerAdapter that inflates one page per ImageModel. Each page loads the model's picture into
 * both a large and a small image and shows the name, the price and a position counter. The link
 * button opens the model's link through NewPageUtil. Tapping the large image calls the
 * DismissListener supplied by the hosting activity.
 */
package com.aldenix.zmjx.find.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.find.model.ImageModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.List;

public class ShowModelPageAdapter extends PagerAdapter {


    private List<ImageModel> modelList;
    private Context mContext;
    /**
     * May be null, in which case a tap on the large image does nothing.
     */
    private ShowModelsActivity.DismissListener listener;

    public ShowModelPageAdapter(Context mContext, List<ImageModel> list, ShowModelsActivity.DismissListener dismissListener) {

        this.mContext = mContext;
        modelList = list;
        listener = dismissListener;
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.show_image_item, null);
        ImageView item_big_img = inflate.findViewById(R.id.item_big_img);
        ImageView item_img = inflate.findViewById(R.id.item_img);

        TextView kk_btn = inflate.findViewById(R.id.kk_btn);
        TextView indicator_txt = inflate.findViewById(R.id.indicator_txt);
        TextView item_name = inflate.findViewById(R.id.item_name);
        TextView item_price = inflate.findViewById(R.id.item_price);


        ImageLoader.with(mContext).source(modelList.get(position).getPicUrl()).target(item_big_img).build().show();
        ImageLoader.with(mContext).source(modelList.get(position).getPicUrl()).target(item_img).build().show();
        item_name.setText(modelList.get(position).getName());
        // The price text is prefixed with the yuan sign, so 9.9 shows as ¥9.9.
        item_price.setText("¥" + modelList.get(position).getPrice());
        // One-based counter: position 0 in a list of 3 reads 1/3.
        indicator_txt.setText((position + 1) + "/" + modelList.size());
        kk_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per page, so each button opens the link of the model it was
                // built for.
                NewPageUtil.pushPage(mContext, modelList.get(position).getLink());
            }
        });

        item_big_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.dismiss();
                }
            }
        });
        // The inflated root is both added and returned, which is what lets isViewFromObject
        // compare by identity.
        container.addView(inflate);
        return inflate;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
