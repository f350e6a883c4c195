/*
 * Displays text passed to the constructor, with a copy button and a close icon. Copying puts the
 * text on the clipboard and opens a confirm dialog. That dialog's right button launches the app
 * with the checked package name, or shows a toast when the app is not installed. This dialog
 * itself stays open throughout.
 */
package com.aldenix.zmjx.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.utils.APKUtils;
import com.aldenix.zmjx.utils.ClipUtil;
import com.aldenix.zmjx.widget.CommonConfirmDialog;

public class MomentDocDialog extends AppCompatDialog {

    private TextView tvContent;
    private TextView tvCopy;
    private ImageView ivClose;
    private String content;

    public MomentDocDialog(Context context, String content) {
        super(context, R.style.ImageShowDialog);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moment_doc_dialog);
        // Outside touches do not close it, so the close icon is the exit; the back key is not
        // disabled here.
        setCanceledOnTouchOutside(false);

        tvContent = (TextView) findViewById(R.id.tv_content);
        tvCopy = (TextView) findViewById(R.id.tv_copy);
        ivClose = (ImageView) findViewById(R.id.iv_close);

        tvContent.setText(content);
        tvCopy.setOnClickListener(view -> {
            ClipUtil.clip(tvCopy.getContext(), content);
            CommonConfirmDialog dialog = new CommonConfirmDialog(tvCopy.getContext());
            dialog.title("提示").content("下单文案已复制").leftText("确定").rightText("去微信粘贴")
                    .setOnClickActionListener(new CommonConfirmDialog.OnClickActionListener() {
                        @Override
                        public void onClickLeft(View v) {
                            // The left button only closes the confirm dialog, and the copied text
                            // stays on the clipboard.
                            dialog.dismiss();
                        }

                        @Override
                        public void onClickRight(View v) {
                            // If the app is missing, the confirm dialog stays open and only a
                            // toast appears, so the user can still choose the left button.
                            if (APKUtils.checkHasInstalledApp(v.getContext(), "com.tencent.mm")) {
                                Intent intent = v.getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                v.getContext().startActivity(intent);
                                dialog.dismiss();
                            } else {
                                ToastUtil.show(v.getContext(), "请先安装微信");
                            }
                        }
                    })
                    .show();
        });
        ivClose.setOnClickListener(view -> dismiss());
    }
}
