/*
 * Lets the user paste a token text, send it to the server for refreshing, then copy or share the
 * returned text. onCreate prefills the input from the clipboard, or else from a saved preference
 * that is then removed, and attaches a text watcher that toggles the delete and refresh controls.
 * refresh() posts the input through NewApi; on success it replaces the input and swaps the refresh
 * button for copy and share buttons. The view fields and the clicks routed to onClick are wired by
 * TaoTokenRefreshActivity_ViewBinding.
 */
package com.aldenix.zmjx.mine.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.util.SPUtils;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.utils.ClipUtil;

@Service(path = "/user/tbWordRefreshPage")
public class TaoTokenRefreshActivity extends ZMActivity<CommonViewModel> implements IService {

    /**
     * This and the view fields below are assigned by TaoTokenRefreshActivity_ViewBinding and set
     * back to null by its unbind, so they are only usable while bound.
     */
    EditText etInput;

    View divider;

    TextView tvDelete;

    TextView tvRefresh;
    TextView tvCopy;
    TextView tvShare;

    @Override
    public int initLayoutId() {
        return R.layout.activity_tao_token_refresh;
    }

    /**
     * Receives clicks for all five views wired in the binding class and dispatches on the view id;
     * left_btn has no field here and only closes the screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                etInput.setText("");
                break;
            case R.id.tv_refresh:
                refresh();
                break;
            case R.id.tv_copy:
                // Copies the current input, whether or not it has been refreshed yet.
                ClipUtil.clip(this, String.valueOf(etInput.getText()));
                ToastUtil.show(this, "口令复制成功");
                break;
            case R.id.tv_share:
                AppRouter.openShareLocalDialog(this, null, String.valueOf(etInput.getText()));
                break;
            case R.id.left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this,0);
        StatusBarUtil.StatusBarLightMode(this);

        // etInput must already be bound when super.onCreate returns, otherwise this line throws a
        // NullPointerException.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text only enables refresh and never hides copy or share, so after a
                // successful refresh the refresh button stays gone while the user edits. Emptying
                // the field is the only path that shows refresh again and hides copy and share,
                // returning to the initial state.
                if(s.length()>0){
                    tvDelete.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    tvRefresh.setEnabled(true);
                }else {
                    tvDelete.setVisibility(View.INVISIBLE);
                    divider.setVisibility(View.INVISIBLE);
                    tvRefresh.setEnabled(false);

                    tvRefresh.setVisibility(View.VISIBLE);
                    tvCopy.setVisibility(View.GONE);
                    tvShare.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A non-empty clipboard wins. Otherwise the saved preference text is used once and its key
        // removed, so it is not offered again; if both are empty the input stays blank and refresh
        // stays disabled.
        ClipUtil.getClip(this, s -> {
            if(TextUtils.isEmpty(s)){
                String data = SPUtils.getData("com.zmjx.last.pasteboard.text","");
                if(!TextUtils.isEmpty(data)){
                    etInput.setText(data);
                    SPUtils.removeKey("com.zmjx.last.pasteboard.text");
                }
            }else {
                etInput.setText(s);
            }
        });
    }

    /**
     * Refresh is disabled until either callback runs, which blocks a second request for the same
     * input; both callbacks hide the progress dialog and enable it again.
     */
    private void refresh() {
        showProgressDialog();
        tvRefresh.setEnabled(false);
        RequestHelper.obtain(NewApi.class)
                .refreshTaoToken(String.valueOf(etInput.getText()))
                .callback(getViewModel(), new DefaultCallback<CommonEntry<String>>() {
                    @Override
                    public void onSuccess(CommonEntry<String> model) {
                        hideProgressDialog();
                        tvRefresh.setEnabled(true);
                        // The server can answer successfully with an empty entry; that is treated
                        // as an invalid token and the input is left unchanged.
                        if(TextUtils.isEmpty(model.getEntry())){
                            ToastUtil.show(TaoTokenRefreshActivity.this,"请输入正确口令或稍后重试");
                        }else {
                            // Setting the text fires the watcher with non-empty text before the
                            // buttons are swapped below.
                            etInput.setText(model.getEntry());
                            tvRefresh.setVisibility(View.GONE);
                            tvCopy.setVisibility(View.VISIBLE);
                            tvShare.setVisibility(View.VISIBLE);
                            ToastUtil.show(TaoTokenRefreshActivity.this,"口令刷新成功");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, String s) {
                        super.onError(throwable, s);
                        throwable.printStackTrace();
                        hideProgressDialog();
                        tvRefresh.setEnabled(true);
                        ToastUtil.show(TaoTokenRefreshActivity.this,s);
                    }
                });

    }
}
