/*
 * Shows the version-update prompt for a VersionModel and turns the user's choice into an action.
 * The update button hands off to VersionHelper's download path. The pause view stores a paused
 * VersionData. The close control exits the app for forced updates and otherwise stores an unpaused
 * record. show must receive the model before the base dialog binds its view, because onBindView
 * runs initData, which reads that model. dismiss also clears VersionHelper's single-prompt guard
 * so a later check can open a new prompt.
 */
package com.aldenix.zmjx.appversion;

import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.aldenix.util.AppHelper;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;

public class UpdateDialog extends PopDialog {

    private TextView update_title;
    private TextView update_msg;
    private TextView update_btn;
    private TextView pauseView;
    /**
     * Set by show before the view is bound; when it is null, initData sets no text and no
     * listeners.
     */
    private VersionModel updateModel;

    @Override
    protected void onBindView(View container) {

        update_title = container.findViewById(R.id.update_title);
        update_msg = container.findViewById(R.id.update_msg);
        update_btn = container.findViewById(R.id.update_btn);
        update_msg.setVerticalFadingEdgeEnabled(true);
        // Scrolling movement lets long release notes scroll inside the text view instead of being
        // cut off.
        update_msg.setMovementMethod(ScrollingMovementMethod.getInstance());

        pauseView = container.findViewById(R.id.update_pause);

        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.update_dialog;
    }

    public void show(AppCompatActivity activity, VersionModel model) {
        updateModel = model;

        super.show(activity, activity.getSupportFragmentManager(), "update dialog");
    }

    private void initData() {

        if (updateModel == null) {
            return;
        }

        update_title.setText(updateModel.getVersionName() + "版本全新上线");
        update_msg.setText(updateModel.getVersionDesc());

        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 下载
                VersionHelper.showDownloadDialog((AppCompatActivity) getActivity(), updateModel);
            }
        });

        // Forced updates hide the pause option, so the user can only update or close, and closing
        // exits the app.
        if (updateModel.isForce()) {
            pauseView.setVisibility(View.GONE);
        }

        pauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseUpdate(true);
                dismiss();
            }
        });

        setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateModel.isForce()) {
                    AppHelper.exitApp();
                } else {
                    pauseUpdate(false);
                }
                dismiss();
            }
        });

        hideCloseView(true);
    }

    /**
     * Persists the model with the given pause flag under VersionHelper's key; checkAppVersion
     * reads this record later to decide whether to prompt again.
     */
    private void pauseUpdate(boolean pause) {

        final VersionData data = new VersionData(updateModel);
        data.setPause(pause);
        SPUtils.putData(VersionHelper.SP_KEY_VERSION_MODULE, data);

    }


    @Override
    public void dismiss() {
        VersionHelper.onDismiss();
        super.dismiss();
    }
}
