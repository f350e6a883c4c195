/*
 * Binds each VipUserTask to one vip_user_task row: icon, name, description, award, an optional
 * progress tag and an action button whose look and click depend on the task status. Every view
 * that varies by task is set in both branches, so a recycled row never keeps another task's state.
 */
package com.aldenix.zmjx.home.ui.vip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.VipUserTask;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.List;

public class VIPUserTaskAdapter extends CommonAdapter<VipUserTask> {

    public VIPUserTaskAdapter(Context context, List<VipUserTask> data) {
        super(context, R.layout.vip_user_task, data, new LinearLayoutHelper());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void onBindViewHolderWithOffset(ViewHolder holder, int position, int offset) {
        super.onBindViewHolderWithOffset(holder, position, offset);
    }

    @Override
    protected void convert(ViewHolder holder, VipUserTask task, int position) {
        ImageView icon = holder.getView(R.id.vip_user_task_icon);
        TextView title = holder.getView(R.id.vip_user_task_title);
        TextView subtitle = holder.getView(R.id.vip_user_task_subtitle);
        TextView operatorBtn = holder.getView(R.id.vip_user_task_operator);
        TextView capacityView = holder.getView(R.id.vip_user_task_jd);
        TextView progressView = holder.getView(R.id.vip_user_task_progress);

        ImageLoader.displayImage(icon, task.getTaskImgUrl());
        title.setText(task.getTaskName());
        subtitle.setText(task.getDescrip());
        capacityView.setText("+" + task.getAwards());
        // Progress is shown inside 【】 brackets only when present; otherwise the text is cleared
        // and the view is GONE.
        if (task.getProgress() != null) {
            progressView.setVisibility(View.VISIBLE);
            progressView.setText("【" + task.getProgress() + "】");
        } else {
            progressView.setText("");
            progressView.setVisibility(View.GONE);
        }
        // App task type 8 gets a trailing icon after the title; every other type has it cleared.
        if (task.getAppTaskType() == 8) {
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.vip_task_pop_ask, 0);
        } else {
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Every title, whatever its type, opens the bean center link with the task's app type
        // passed as the argument.
        title.setOnClickListener(v -> {
            NewPageUtil.pushPage(mContext, "zhimajx://beanCenter?needLogin=1&missionsTab=%d&toPosition=%d", (int) task.getAppTaskType());
        });
        // The font is loaded from assets again on every bind.
        capacityView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN.otf"));

        // Status 0 shows the greyed done button with its listener removed; any other status shows
        // the do button, which opens the task's own URL.
        if (task.getStatus() == 0) {
            operatorBtn.setText(ResourceUtils.getString(R.string.vip_user_task_done));
            operatorBtn.setTextColor(Color.parseColor("#A1A1A1"));
            operatorBtn.setBackgroundResource(R.drawable.got_jd_shape);
            operatorBtn.setOnClickListener(null);
        } else {
            operatorBtn.setText(ResourceUtils.getString(R.string.vip_user_task_do));
            operatorBtn.setBackgroundResource(R.drawable.buy_jd_shape);
            operatorBtn.setTextColor(Color.parseColor("#BF8A34"));
            operatorBtn.setOnClickListener(v -> NewPageUtil.pushPage(mContext, task.getAppDoTaskUrl()));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 keeps task rows apart from the headers around them.
        return 3;
    }
}
