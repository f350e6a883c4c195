/*
 * A one-item vlayout section that draws the search bar together with a message icon and badge. The
 * message popup is built once in the constructor. Each tap on the icon shows that popup anchored
 * to the icon and refills it: unread total, footer action, and a fresh MsgListAdapter over the
 * current notifyInfoModelList. Callers drive state through setBadCount, which triggers a rebind,
 * and setNotifyInfoModelList, which does not and is only read at the next tap. Every click target
 * leads to a page opened through NewPageUtil.pushRN.
 */
package com.aldenix.zmjx.home.ui.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.itingchunyu.badgeview.BaseBadgeView;
import com.aldenix.util.DensityUtils;
import com.aldenix.widget.TriangleDrawable;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.base.decoration.DividerItemDecoration;
import com.aldenix.zmjx.home.ui.msg.MsgListAdapter;
import com.aldenix.zmjx.msg.model.NotifyInfoModel;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

public class SearchAdapter extends DelegateAdapter.Adapter<ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context      mContext;
    private EasyPopup    mListPop;
    /**
     * This flag survives across showMsgPop calls because the popup and its RecyclerView are
     * reused. It keeps the divider decoration from being added more than once.
     */
    private boolean      mDividerAdded;

    /**
     * Set by setNotifyInfoModelList and read only when the message icon is tapped.
     */
    private List<NotifyInfoModel> notifyInfoModelList;

    public SearchAdapter(Context context, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.layoutHelper = layoutHelper;
        initMsgPop();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, R.layout.search_view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        View msg_img = holder.getView(R.id.msg_img);
        BaseBadgeView badgeView = (BaseBadgeView) holder.getView(R.id.badge_view);
        // Badge visibility follows isShow. Whenever the badge is shown, its count is set to 0.
        if (isShow) {
            badgeView.setBadgeShown(true);
            badgeView.setBadgeCount(0);
        } else {
            badgeView.setBadgeShown(false);
        }
        holder.setOnClickListener(R.id.msg_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a list set after this bind is still used.
                showMsgPop(msg_img, notifyInfoModelList);
            }
        });
        holder.setOnClickListener(R.id.search_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewPageUtil.pushRN(mContext, "search");
            }
        });
    }


    /**
     * 初始化消息弹框
     */
    private void initMsgPop() {
        // The popup is screen width minus qb_px_56 wide and qb_px_720 tall, with a dimmed
        // background and focus/outside handling enabled.
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        mListPop = new EasyPopup(mContext)
                .setContentView(R.layout.msg_pop)
                .setWidth(width - mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_56))
                .setHeight(mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_720))
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        // The popup's arrow view gets a triangle drawable in #EAEAEA as its
                        // background.
                        TriangleDrawable drawable = new TriangleDrawable(12, Color.parseColor("#EAEAEA"));
                        View vArrow = view.findViewById(R.id.v_arrow);
                        vArrow.setBackground(drawable);
                    }
                })
                .apply();
    }


    /**
     * 显示消息弹框
     */
    public void showMsgPop(View anchorView, List<NotifyInfoModel> notifyInfoModelList) {
        // below the anchor, left-aligned
        mListPop.showAtAnchorView(anchorView, 2, 1, mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_45), mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_20));

        // These views come from the popup's content, so they are looked up after it is shown
        // rather than from the holder.
        TextView not_read_num = (TextView) mListPop.findViewById(R.id.not_read_num);
        int num = 0;
        // Unread counts are summed across all entries; for example, entries with 2 and 3 unread
        // give "5条未读". With a null list, the label keeps whatever text it last held.
        if (null != notifyInfoModelList) {
            for (NotifyInfoModel notifyInfoModel : notifyInfoModelList) {
                num = num + notifyInfoModel.getNotReadNum();
            }
            not_read_num.setText(num + "条未读");
        }



        // The footer listener is replaced on each show. It opens msgPage and then dismisses the
        // popup.
        View bottom_bar = mListPop.findViewById(R.id.bottom_bar);
        bottom_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewPageUtil.pushRN(mContext, "msgPage");
                mListPop.dismiss();
            }
        });


        RecyclerView recyclerView = (RecyclerView) mListPop.findViewById(R.id.recycler_view);


        // A new layout manager is created and set on every show.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Decorations accumulate on the reused RecyclerView. Without this guard, each show would
        // add another 1dp #E1E1E1 divider.
        if (!mDividerAdded) {
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, Color.parseColor("#E1E1E1"), DensityUtils.dip2px(mContext, 1.0F)));
            mDividerAdded = true;
        }
        recyclerView.setLayoutManager(linearLayoutManager);

        // A new adapter is built on each show over the list passed in, replacing the previous one.
        MsgListAdapter msgListAdapter = new MsgListAdapter(mContext, R.layout.msg_list_item, notifyInfoModelList);
        recyclerView.setAdapter(msgListAdapter);

        msgListAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, com.aldenix.zmjx.base.adapter.ViewHolder holder, int position) {
                // The clicked entry is read from the same list the adapter was built with, so
                // positions match.
                NotifyInfoModel notifyInfoModel = notifyInfoModelList.get(position);

                // Key 5 opens issueNotifyPage. Any other key opens notifyPage with messageType set
                // to that key; for example, key 2 sends messageType 2.
                if (5 == notifyInfoModel.getKey()) {
                    NewPageUtil.pushRN(mContext, "issueNotifyPage");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("messageType", notifyInfoModel.getKey());
                    NewPageUtil.pushRN(mContext, "notifyPage", bundle);
                }
                // The popup is closed after navigation in both branches.
                mListPop.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, com.aldenix.zmjx.base.adapter.ViewHolder holder, int position) {
                return false;
            }
        });

    }


    /**
     * This defaults to false, so the badge stays hidden until setBadCount(true) is called.
     */
    private boolean isShow;

    /**
     * 设置badge是否显示
     */
    public void setBadCount(boolean isShow) {
        this.isShow = isShow;
        // Rebinding the single row is what makes the badge pick up the new isShow value.
        notifyDataSetChanged();
    }


    /**
     * 设置消息数据
     */
    public void setNotifyInfoModelList(List<NotifyInfoModel> notifyInfoModelList) {
        // No rebind happens here. The new list takes effect the next time the message icon is
        // tapped.
        this.notifyInfoModelList = notifyInfoModelList;
    }


    @Override
    public int getItemCount() {
        // The section always holds exactly one search bar row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
