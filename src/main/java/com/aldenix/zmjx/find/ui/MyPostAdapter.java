/*
 * Binds one of the user's posted materials per row: a cover image, with a play icon for videos,
 * the remark as title, the creation time and a rejection reason. The reason either shows with a
 * fixed prefix or collapses to a small gap. Tapping a row opens that material's detail page.
 */
package com.aldenix.zmjx.find.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.util.DensityUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.find.model.MaterialItemModelNew;
import com.aldenix.zmjx.imageloader.ImageLoader;

public class MyPostAdapter extends CommonAdapter<MaterialItemModelNew> {

    public MyPostAdapter(Context context) {
        super(context, R.layout.item_my_post, null);
    }

    @Override
    protected void convert(ViewHolder holder, MaterialItemModelNew item, int position) {
        holder.itemView.setOnClickListener(v -> AppRouter.showMaterialDetail(item.getMaterialId()));
        ImageView ivPlayIcon = (ImageView) holder.getView(R.id.iv_play_icon);
        ImageView ivMainImg = (ImageView) holder.getView(R.id.iv_main_img);
        String imgUrl;
        // The video cover wins when present. Otherwise the first of the comma-separated image URLs
        // is used, so "a.jpg,b.jpg" yields "a.jpg", and an item with no images gets an empty URL.
        if (TextUtils.isEmpty(item.getVideoCoverUrl())) {
            ivPlayIcon.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getImgUrls())) {
                imgUrl = "";
            } else {
                imgUrl = item.getImgUrls().split(",")[0];
            }
        } else {
            ivPlayIcon.setVisibility(View.VISIBLE);
            imgUrl = item.getVideoCoverUrl();
        }
        ImageLoader.displayImage(ivMainImg, imgUrl);

        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        tvTitle.setText(item.getTjRemark());
        tvTime.setText(item.getGmtCreated());

        TextView tvDeniedReason = (TextView) holder.getView(R.id.tv_denied_reason);
        String reason = item.getRefuseReason();
        // Height and visibility are set in both branches because recycled holders keep the values
        // of an earlier item.
        ViewGroup.LayoutParams params = tvDeniedReason.getLayoutParams();
        if (TextUtils.isEmpty(reason)) {
            // With no reason, the view stays INVISIBLE at 6 dp, leaving a small gap instead of
            // collapsing.
            params.height = DensityUtils.dip2px(mContext, 6);
            tvDeniedReason.setVisibility(View.INVISIBLE);
        } else {
            tvDeniedReason.setVisibility(View.VISIBLE);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The prefix is added only if absent, so a reason that already starts with it is not
            // doubled.
            if (!reason.startsWith("拒绝原因")) {
                reason = "拒绝原因：" + reason;
            }
        }
        tvDeniedReason.setText(reason);
        tvDeniedReason.setLayoutParams(params);
    }
}
