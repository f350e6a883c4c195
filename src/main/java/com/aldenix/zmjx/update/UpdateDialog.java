/*
 * Upgrade prompt dialog that shows the new version's title and description and starts a download
 * when its button is tapped. show stores the update model before the parent show, and onBindView
 * looks up the views and fills them from that model through initData. The tap hands the URL to
 * UpgradeDownloadingDialog when UpgradeDownloadHelper reports the download manager available, and
 * otherwise opens it with a VIEW intent.
 */
package com.aldenix.zmjx.update;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.aldenix.appupdate.UpdateModel;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;
import com.aldenix.zmjx.business.util.UpgradeDownloadHelper;
import com.aldenix.zmjx.business.util.UpgradeDownloadingDialog;

public class UpdateDialog extends PopDialog {
    private UpdateModel updateModel;
    private TextView update_title;
    private TextView update_msg;
    private TextView update_btn;

    @Override
    protected void onBindView(View view) {
        update_title = (TextView) view.findViewById(R.id.update_title);
        update_msg = (TextView) view.findViewById(R.id.update_msg);
        update_btn = (TextView) view.findViewById(R.id.update_btn);

        update_msg.setVerticalFadingEdgeEnabled(true);
        // Lets a long description scroll inside the text view, with a fading edge at the scroll
        // ends.
        update_msg.setMovementMethod(ScrollingMovementMethod.getInstance());
        initData();
    }


    public void show(AppCompatActivity activity,UpdateModel updateModel) {
        this.updateModel=updateModel;
        super.show(activity, activity.getSupportFragmentManager(), "update dialog");
    }


    private void initData() {
        // With no model the views keep their layout text and the button gets no listener.
        if(updateModel==null){
            return;
        }
        update_title.setText(updateModel.getVersion() +"版本全新上线");
        update_msg.setText(updateModel.getVersionDesc());

        //点击升级
        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty download URL makes the tap do nothing.
                if(!TextUtils.isEmpty(updateModel.getDownloadUrl())) {
                    if(UpgradeDownloadHelper.isDownloadManagerAvailable(getContext())) {
                        UpgradeDownloadingDialog.showDownloading(getActivity(), updateModel.getDownloadUrl());
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(updateModel.getDownloadUrl());
                        intent.setData(content_url);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.update_dialog;
    }

}
