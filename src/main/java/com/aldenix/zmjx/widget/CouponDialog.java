/*
 * Shows a full-screen dialog with a transparent background. It lists coupons in a vertical
 * RecyclerView under a header with the total count, plus a close button and a go button.
 * show(list) opens the dialog, copies the given coupons into the list the adapter was built on,
 * and hands that list to the adapter. The go button closes the dialog, then sends an event when
 * the host is an MReactActivity and pushes a native page by URI otherwise. The inner adapter binds
 * each coupon's amount and name into a row.
 */
package com.aldenix.zmjx.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.base.decoration.DividerItemDecoration;
import com.aldenix.zmjx.msg.entry.CouponEntry;
import com.aldenix.zmjx.rn.MReactActivity;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券领取弹框
 */
public class CouponDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;
    private ImageView cancel;
    private TextView goBtn;
    /**
     * Owned by the dialog and shared with the adapter; show replaces its contents in place.
     */
    private List<CouponEntry.CouponModel> couponModelList = new ArrayList<>();
    private CouponListAdapter couponListAdapter;
    private RecyclerView recyclerView;
    private TextView total_tv;

    public CouponDialog(Context context){
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(mContext, R.layout.coupon_draw_dialog, null);
        setContentView(view);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        initView();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        cancel = (ImageView) findViewById(R.id.close_btn);
        total_tv = (TextView) findViewById(R.id.total_tv);
        goBtn = (TextView) findViewById(R.id.go_btn);
        cancel.setOnClickListener(this);
        goBtn.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.coupon_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The divider color has zero alpha, so it only adds qb_px_31 of empty space between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, Color.parseColor("#00000000"),
                mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_31));
        recyclerView.addItemDecoration(itemDecoration);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        couponListAdapter = new CouponListAdapter(mContext,R.layout.coupon_list_item,couponModelList);
        recyclerView.setAdapter(couponListAdapter);
    }

    /**
     * show() comes first because the first show runs onCreate, which creates total_tv and the
     * adapter. For example, a list of 3 coupons gives the header "3张指定商品现金券".
     */
    public void show(List<CouponEntry.CouponModel> list){
        show();
        total_tv.setText(list.size()+"张指定商品现金券");
        // The items are copied into the dialog's own list, so the adapter never holds the caller's
        // list.
        couponModelList.clear();
        couponModelList.addAll(list);
        couponListAdapter.setList(couponModelList);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; both buttons close the dialog before doing anything else.
        switch (v.getId()){
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.go_btn:
                dismiss();
                // The host type decides the route: inside MReactActivity an event named
                // couponPackage goes to the activity, otherwise NewPageUtil opens the page.
                if(mContext instanceof MReactActivity){//接入RN容器
                    ((MReactActivity)mContext).sendEvent("couponPackage");
                }else { //跳转native
                    NewPageUtil.pushPage(mContext,"zhimajx://couponPackage");
                }
                break;
        }
    }

    /**
     * Binds one coupon per row through CommonAdapter's convert callback.
     */
    class CouponListAdapter extends CommonAdapter<CouponEntry.CouponModel> {

        public CouponListAdapter(Context context, int layoutId, List<CouponEntry.CouponModel> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CouponEntry.CouponModel couponModel, int position) {
            TextView amount = (TextView) holder.getView(R.id.coupon_amount);
            TextView name = (TextView) holder.getView(R.id.coupon_name);
            // For example, an amount of 10 is shown as "¥ 10".
            amount.setText("¥ "+couponModel.getAmount());
            name.setText(couponModel.getName());
        }
    }
}
