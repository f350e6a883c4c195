/*
 * Screen where the user enters a card number, its auth code, a receiver name, an image captcha and
 * an SMS code, then submits them through RequestServer.vipActivation. initData loads the first
 * captcha image, and tapping the image loads a new one. A successful SMS request disables the send
 * button and starts a countdown that reposts itself through mHandler once a second until it
 * reaches zero. onDestroy clears any pending countdown message. After a successful activation the
 * screen publishes LiveBus event 46 and shows WhaleActiveCompleteDialog with the entry string the
 * server returns.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.util.LiveBus;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.http.SimpleCallback;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.home.ui.SimpleTitleActivity;
import com.aldenix.zmjx.home.ui.whalevip.param.WhaleVIPActiveParam;
import com.aldenix.zmjx.utils.ResourceUtils;

@Service(path = "/app/whaleActive")
public class WhaleActiveActivity extends SimpleTitleActivity<CommonViewModel> implements Handler.Callback, IService {
    /**
     * Message what-code for countdown ticks; handleMessage ignores any other code, and onDestroy
     * removes only this one.
     */
    private static final int MESSAGE_TIME_COUNT = 1;
    /**
     * These fields are assigned by WhaleActiveActivity_ViewBinding and are set back to null when
     * it unbinds.
     */
    EditText receiverView;
    EditText cardView;
    EditText activeCodeView;
    EditText picCodeView;
    EditText smsCodeView;
    ImageView picCodeImageView;
    TextView smsGetView;

    private Handler mHandler;

    @Override
    public int getSimpleLayoutId() {
        return R.layout.whale_active_page;
    }

    @Override
    public String getSimpleTitle() {
        return "激活您的小鲸卡";
    }

    @Override
    public void initParam() {
        super.initParam();
        // The Handler is bound to the main looper, so countdown ticks run on the UI thread and may
        // touch smsGetView; the activity itself is the callback.
        mHandler = new Handler(getMainLooper(), this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitleTextColor(Color.parseColor("#060606"));
        setTitleBarBackground(Color.WHITE);
        setTitleBackDrawable(R.drawable.simple_back_light);
        StatusBarUtil.transparencyBar(this, 90);
        StatusBarUtil.StatusBarLightMode(this);
        // The captcha is requested as soon as the screen is set up, so the user sees one without
        // tapping.
        downloadImageCode();
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        // These ids arrive here from the debounced listeners that the ViewBinding attaches.
        switch (view.getId()) {
            case R.id.whale_active_submit:
                submit();
                break;
            case R.id.whale_active_verify_image:
                downloadImageCode();
                break;
            case R.id.whale_active_verify_sms_get:
                getSms();
                break;
        }
    }

    private void submit() {
        // Field values are sent as typed, with no trimming or empty checks here; a failure shows
        // the server's message as a toast.
        WhaleVIPActiveParam param = new WhaleVIPActiveParam();
        param.setCardNo(cardView.getText().toString());
        param.setCardAuthCode(activeCodeView.getText().toString());
        param.setReceiverName(receiverView.getText().toString());
        param.setImgCode(picCodeView.getText().toString());
        param.setSmsCode(smsCodeView.getText().toString());
        RequestServer.getNewServer().vipActivation(param).callback(getViewModel(), new SimpleCallback<CommonEntry<String>>() {
            @Override
            public void onSuccess(CommonEntry<String> data) {
                // WhalePayFragment subscribes to event 46 to close itself, so any open pay dialog
                // goes away after activation.
                LiveBus.publish(46, null);
                // The entry of the response is passed as the image URL that the completion dialog
                // loads as its background.
                WhaleActiveCompleteDialog.showActiveCompleteDialog(WhaleActiveActivity.this, getSupportFragmentManager(), data.getEntry());
            }

            @Override
            public void onError(Throwable throwable, String s) {
                super.onError(throwable, s);
                ToastUtil.show(mContext, s);
            }
        });
    }

    private void downloadImageCode() {
        RequestServer.getNewServer().downloadImageCode().callback(getViewModel(), new SimpleCallback<CommonEntry<String>>() {
            @Override
            public void onSuccess(CommonEntry<String> data) {
                // The captcha arrives as a Base64 string in the entry and is decoded to bytes,
                // then to a Bitmap. If the bytes are not an image, decodeByteArray returns null
                // and the ImageView is cleared.
                byte[] decode = Base64.decode(data.getEntry(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                picCodeImageView.setImageBitmap(bitmap);
            }
        });
    }

    private void getSms() {
        RequestServer.getNewServer().getMobileCode("application/json")
                .callback(getViewModel(), new ObservableCall.Callback<CommonEntry<String>>() {
                    @Override
                    public void onSuccess(CommonEntry<String> data) {
                        // The button is disabled only after the server accepts the request, and
                        // only the countdown enables it again.
                        smsGetView.setEnabled(false);
                        sendTimeCountMessage(60);
                        ToastUtil.show(mContext, data.getMessage());
                    }

                    @Override
                    public void onError(Throwable throwable, String errMsg) {
                        ToastUtil.show(mContext, errMsg);
                    }
                });
    }

    private void sendTimeCountMessage(int second) {
        // Each tick carries the remaining seconds in arg1 and is delivered one second later.
        Message message = mHandler.obtainMessage(MESSAGE_TIME_COUNT);
        message.arg1 = second;
        mHandler.sendMessageDelayed(message, 1000);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MESSAGE_TIME_COUNT) {
            int time = msg.arg1;
            // Started with 60, the first tick arrives after one second and shows 60. Each tick
            // then posts time - 1, so the tick carrying 0 arrives about 61 seconds after the
            // request and restores the label and enabled state.
            if (time > 0) {
                smsGetView.setText(ResourceUtils.getString(R.string.sms_get, msg.arg1));
                sendTimeCountMessage(time - 1);
            } else {
                smsGetView.setEnabled(true);
                smsGetView.setText("获取验证码");
            }
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing on a
        // plain Handler.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped so none reach smsGetView after the activity is destroyed.
        mHandler.removeMessages(MESSAGE_TIME_COUNT);
    }
}
