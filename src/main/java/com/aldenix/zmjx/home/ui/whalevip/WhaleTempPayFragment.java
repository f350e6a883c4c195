/*
 * Pay panel that exchanges the user's bean balance for membership instead of charging money.
 * initParam reads the balance and the price in beans from the arguments. initData shows the
 * balance; when the price exceeds the balance it hides the price and confirm views and disables
 * the pay button. A tap on pay needs the protocol check from WhalePayFragment. A successful
 * exchangeVip request shows WhaleUpgradedDialog with the new level name, closes this panel and
 * publishes an event on LiveBus.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aldenix.util.LiveBus;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.CommonViewModel;

import java.util.Map;

public class WhaleTempPayFragment extends WhalePayFragment<CommonViewModel> {

    @BindView(R.id.whale_temp_pay_beans)
    TextView countView;
    @BindView(R.id.whale_vip_pay_disable_desc)
    View disabledDescView;
    @BindView(R.id.whale_vip_pay_btn)
    View payView;
    @BindView(R.id.whale_vip_pay_price)
    TextView priceView;
    @BindView(R.id.whale_vip_pay_desc)
    TextView priceDescView;

    /**
     * Bean balance from argument "beanCount"; stays 0 when there are no arguments.
     */
    private int beanCount;
    /**
     * Beans the exchange costs; a price equal to the balance still counts as affordable.
     */
    private int payBeanCount;

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            beanCount = bundle.getInt("beanCount");
            payBeanCount = bundle.getInt("payBeanCount");
        }
    }

    @Override
    public void initData() {
        super.initData();
        countView.setText(String.valueOf(beanCount));

        confirmView.setText("立即兑换");
        payTitle.setText("鲸豆兑换会员");

        // Example: balance 80 and price 100 gives 100 > 80, so the disabled state is shown;
        // balance 100 and price 100 shows the price instead.
        if (payBeanCount > beanCount) {
            confirmView.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
            priceDescView.setVisibility(View.GONE);
            disabledDescView.setVisibility(View.VISIBLE);
            payView.setEnabled(false);
        } else {
            priceView.setText(String.valueOf(payBeanCount));
            priceDescView.setText("鲸豆");
        }

        // The listener is set in both branches; when beans are short, the disabled button is what
        // keeps it from firing.
        payView.setOnClickListener(v -> {
            if (!isProtocolChecked()) {
                ToastUtil.show(getContext(), "你还没有同意惠鲸会员服务协议");
            } else exchangeVip();
        });
    }

    @Override
    protected void initStubView(View root) {
    }

    @Override
    protected int getStubViewId() {
        return R.layout.whale_temp_pay;
    }

    /**
     * On success the result maps "levelName" to the name shown in the upgrade dialog; on error the
     * server message is shown as a toast and the panel stays open.
     */
    private void exchangeVip() {
        RequestServer.getNewServer()
                .exchangeVip()
                .callback(getViewModel(), new ObservableCall.Callback<CommonEntry<Map<String, String>>>() {
                    @Override
                    public void onSuccess(CommonEntry<Map<String, String>> mapCommonEntry) {
                        WhaleUpgradedDialog.showUpgradeDialog(getContext(),
                                getFragmentManager(), mapCommonEntry.getEntry().get("levelName"));
                        // The upgrade dialog is shown first, using this fragment's manager, and
                        // then the panel closes itself.
                        WhaleVIPFragment.closeDialogFragment(WhaleTempPayFragment.this);
                        LiveBus.publish(46, null);
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        ToastUtil.show(getContext(), errorMsg);
                    }
                });
    }
}
