/*
 * Binds each material feed entry to a recycled row: author header with follow state, description
 * text, a media grid of video cover and images, an optional goods card with comment templates, and
 * share and publish actions. convert resets and refills the row's views on every bind and attaches
 * click handlers that call the private helpers below. Follow changes go through MaterialViewModel
 * and, on its callback, update both the model item and the row's views. Share-comment,
 * online-check and publish requests go through RequestHelper with the view model as callback
 * owner. mContext is cast to Activity and BaseActivity, so the adapter needs such an activity as
 * its context.
 */
package com.aldenix.zmjx.find.ui.material;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aldenix.util.SPUtils;
import com.aldenix.widget.TwoSizeTextView;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.BaseActivity;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.find.model.CheckOnline;
import com.aldenix.zmjx.find.model.MaterialItemModelNew;
import com.aldenix.zmjx.find.model.OneClickPublishParam;
import com.aldenix.zmjx.find.model.ShareComment;
import com.aldenix.zmjx.find.params.ShareCommentParam;
import com.aldenix.zmjx.find.viewmodel.MaterialViewModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.share.ShareDialog;
import com.aldenix.zmjx.utils.ClipUtil;
import com.aldenix.zmjx.utils.CommodityViewUtil;
import com.aldenix.zmjx.utils.DateUtils;
import com.aldenix.zmjx.utils.LoginHelper;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.VibrateHelper;
import com.aldenix.zmjx.widget.BottomActionPopupWindow;
import com.aldenix.zmjx.widget.CommonConfirmDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MaterialAdapter extends CommonAdapter<MaterialItemModelNew> {
    /**
     * At most four media thumbnails are drawn; the rest are shown as a "+n" count, so six media
     * items show four thumbnails and "+2".
     */
    private static final int        IMAGE_MAX_DISPLAY = 4;
    private MaterialViewModel       viewModel;
    private FragmentManager         fm;
    /**
     * Two-decimal pattern used by getCountString for counts abbreviated in units of ten thousand.
     */
    private DecimalFormat           decimalFormat     = new DecimalFormat("0.00");

    public MaterialAdapter(Context context, int layoutId,
                            MaterialViewModel viewModel, FragmentManager fm, LinearLayoutHelper lh) {
        // The data list passed to the base adapter is null here, together with the row layout id
        // and the layout helper.
        super(context, layoutId, null,lh);
        this.viewModel = viewModel;
        this.fm= fm;

    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, so all rows share one layout and are recycled
        // among each other.
        return 11;
    }

    @Override
    protected void convert(ViewHolder holder, final MaterialItemModelNew item, int position) {
        // Compared with the item's author id below, so follow controls are hidden on the logged-in
        // user's own posts.
        String curUserId = SPUtils.getData("userId", "");
        ImageView iv_avatar = holder.getView(R.id.iv_avatar);
        TextView tv_nickname = holder.getView(R.id.tv_nickname);
        ImageView iv_dropdown = holder.getView(R.id.iv_dropdown);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_follow_btn = holder.getView(R.id.tv_follow_btn);
        TextView tv_like_count = holder.getView(R.id.tv_follow_count);
        TextView tv_comment_count = holder.getView(R.id.tv_post_count);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_update_moment = holder.getView(R.id.tv_update_moment);
        TextView tv_copy_view = holder.getView(R.id.tv_copy_comment);
        TextView tv_share_view = holder.getView(R.id.tv_share);
        FrameLayout fl_copy_comment = holder.getView(R.id.fl_copy_comment);
        ImageLoader.with(mContext).source(item.getHeadImg()).isCircle().target(iv_avatar).build().show();
        tv_nickname.setText(item.getNickName());

        tv_time.setText(DateUtils.getProgressiveTimeDisplay(item.getPublishTime()));

        tv_like_count.setText(mContext.getString(R.string.follow_count, getCountString(item.getFollowedUserNum())));
        tv_comment_count.setText(mContext.getString(R.string.post_count, getCountString(item.getPublishNum())));

        // Both branches set visibility explicitly because a recycled row may carry the state of a
        // different author.
        if (curUserId.equals(item.getUserId())) {
            iv_dropdown.setVisibility(View.GONE);
            tv_follow_btn.setVisibility(View.GONE);
        } else {
            iv_dropdown.setVisibility(View.VISIBLE);
            tv_follow_btn.setVisibility(View.VISIBLE);
            tv_follow_btn.setSelected(item.followed());
            tv_follow_btn.setText(item.followed() ? "已关注" : "关注");
            // The popup offers the follow toggle, labelled from the follow state at click time,
            // plus a complaint action; the picked label is compared with clickAction to tell them
            // apart.
            iv_dropdown.setOnClickListener((v) -> {
                String clickAction = item.followed() ? "取消关注" : "关注";
                ArrayList<String> actionNames = new ArrayList<>();
                actionNames.add(clickAction);
                actionNames.add("投诉");
                BottomActionPopupWindow popupWindow = new BottomActionPopupWindow((Activity) mContext, actionNames);
                popupWindow.setOnActionClickListener((actionName) -> {
                    // Either popup action needs a login first; without one the login page opens
                    // and nothing else happens.
                    if (!LoginHelper.hasLogin()) {
                        AppRouter.startLogin();
                        return;
                    }

                    if (clickAction.equals(actionName)) {
                        handleClickFollow(item, tv_follow_btn, tv_like_count);
                    } else {
                        AppRouter.showComplain(item.getMaterialId());
                    }
                });
                popupWindow.showAtBottom(v);
            });
            tv_follow_btn.setOnClickListener((view) -> {
                if (LoginHelper.hasLogin()) {
                    handleClickFollow(item, tv_follow_btn, tv_like_count);
                } else {
                    AppRouter.startLogin();
                }
            });
        }
        tv_content.setText(item.getTjRemark());
        // Copies the description only when it is non-empty; returning false leaves the long press
        // unconsumed.
        holder.setOnLongClickListener(R.id.tv_content, (v) -> {
            if (!TextUtils.isEmpty(item.getTjRemark())) {
                ClipUtil.clip(mContext, item.getTjRemark());
                ((BaseActivity)mContext).showSuccess("描述文案已拷贝");
            }
            return false;
        });

        // Starts empty so the media loop still has an array when the item has only a video.
        String[] imgUrls = {};
        RelativeLayout rl_img_container = holder.getView(R.id.rl_img_container);
        LinearLayout ll_img_container = holder.getView(R.id.ll_img_container);
        if (TextUtils.isEmpty(item.getImgUrls()) && TextUtils.isEmpty(item.getVideoUrl())) {
            rl_img_container.setVisibility(View.GONE);
            ll_img_container.setVisibility(View.GONE);
        } else {
            boolean hasVideo = !TextUtils.isEmpty(item.getVideoUrl());
            boolean hasImg= !TextUtils.isEmpty(item.getImgUrls());
            // A video takes one slot ahead of the images: a video plus "a,b,c" gives imgSize 4.
            int imgSize = hasVideo ? 1 : 0;
            if (hasImg) {
                imgUrls = item.getImgUrls().split(",");
                imgSize += imgUrls.length;
            }

            // Up to three items use the linear row, four or more use the grid; imgSize 4 picks the
            // grid.
            boolean useLinear = imgSize <= 3;

            if (useLinear) {
                rl_img_container.setVisibility(View.GONE);
                ll_img_container.setVisibility(View.VISIBLE);
                // All children of the chosen container are hidden first so slots left visible by a
                // previous bind disappear; the loop below re-shows only the ones needed.
                for (int i = 0; i < ll_img_container.getChildCount(); i++) {
                    ll_img_container.getChildAt(i).setVisibility(View.GONE);
                }
            } else {
                rl_img_container.setVisibility(View.VISIBLE);
                ll_img_container.setVisibility(View.GONE);
                for (int i = 0; i < rl_img_container.getChildCount(); i++) {
                    rl_img_container.getChildAt(i).setVisibility(View.GONE);
                }
            }

            for (int i = 0; i < Math.min(imgSize, IMAGE_MAX_DISPLAY); i++) {
                // image views are resolved by their indexed id name
                String id_name = (useLinear ? "material_linear_image" : "material_image") + i;
                // Resolves the view id by name, e.g. "material_image2", so the layout must define
                // ids numbered 0 to 3 under both prefixes.
                ImageView imageView = holder.getView(mContext.getResources().getIdentifier(id_name, "id", mContext.getPackageName()));
                imageView.setVisibility(View.VISIBLE);
                // The first linear slot sits in its own container, which was hidden with the other
                // children and must be shown again.
                if (useLinear && i == 0) {
                    holder.getView(R.id.material_linear_image0_container).setVisibility(View.VISIBLE);
                }
                String imgUrl;
                // Slot 0 holds the video cover when there is a video; its play button opens the
                // video player with the video URL.
                if (hasVideo && i == 0) {
                    imgUrl = item.getVideoCoverUrl();
                    ImageView iv_video_play = holder.getView(useLinear ? R.id.material_linear_video_play : R.id.material_video_play);
                    iv_video_play.setVisibility(View.VISIBLE);
                    iv_video_play.setOnClickListener((v) ->
                            AppRouter.startVideoPlayer(item.getVideoUrl()));
                } else {
                    // With a video in slot 0 the image index shifts by one: slot 2 shows
                    // imgUrls[1] and the viewer opens at index 1 over the full image list,
                    // including images past the fourth.
                    int imgIdx = hasVideo ? i - 1 : i;
                    imgUrl = imgUrls[imgIdx];
                    // imgUrls is reassigned earlier, so the lambda needs this effectively final
                    // copy.
                    final String[] imageUrlsFinal = imgUrls;
                    imageView.setOnClickListener((View v) -> AppRouter.showImages((Activity) mContext, Arrays.asList(imageUrlsFinal), imgIdx));
                }
                ImageLoader.displayImage(imageView, imgUrl);
            }
            if (imgSize > IMAGE_MAX_DISPLAY) {
                TextView tv_remaining_count = holder.getView(R.id.tv_remaining_img_count);
                tv_remaining_count.setVisibility(View.VISIBLE);
                tv_remaining_count.setText(String.format(Locale.CHINA, "+%d", imgSize - IMAGE_MAX_DISPLAY));
            }
        }

        RelativeLayout rl_goods_info = holder.getView(R.id.rl_goods_info);
        LinearLayout ll_comment_contaier = holder.getView(R.id.ll_comment_container);

        // Type 1 material carries a goods card and comment templates; other types hide all three
        // goods sections.
        if (1 == item.getMaterialType()) {
            rl_goods_info.setVisibility(View.VISIBLE);
            ImageView iv_goods_img = holder.getView(R.id.find_circle_item_goods_image);
            ImageView iv_shop_icon = holder.getView(R.id.commodity_shop_type);
            TextView tv_goods_title = holder.getView(R.id.find_circle_item_goods_name);
            TwoSizeTextView endPrice = holder.getView(R.id.find_circle_item_goods_endPrice);
            TwoSizeTextView commision = holder.getView(R.id.find_circle_item_goods_coupon_price);

            ImageLoader.displayImage(iv_goods_img,item.getMainImgUrl());
            CommodityViewUtil.setShopLogoByShopType(item.getShopType(), iv_shop_icon);
            tv_goods_title.setText(item.getItemTitle());
            endPrice.setSecondText(item.getItemEndPrice());
            commision.setSecondText(item.getCommission());

            // Tapping the card opens the commodity detail with platform, item id, commission and
            // item type.
            rl_goods_info.setOnClickListener((v) -> CommodityViewUtil.pushCommodityDetail(mContext, item.getPlatform(),
                    item.getItemId(), item.getCommission(),item.getItemType()));

            ll_comment_contaier.setVisibility(View.VISIBLE);
            // Clears comment rows inflated by a previous bind before adding this item's templates.
            ll_comment_contaier.removeAllViews();

            List<String> comments = item.getCommentTemplates();
            if (comments != null && comments.size() > 0) {
                fl_copy_comment.setVisibility(View.VISIBLE);
                for (int i = 0; i < comments.size(); i++) {
                    // Each template gets its own row, whose copy button sends that row's current
                    // text to getShareComment.
                    View commentItem = LayoutInflater.from(mContext).inflate(R.layout.item_material_comment, ll_comment_contaier, false);
                    TextView tv_comment = commentItem.findViewById(R.id.tv_comment);
                    tv_comment.setText(comments.get(i));
                    TextView tv_share = commentItem.findViewById(R.id.tv_copy);
                    tv_share.setOnClickListener((v) -> getShareComment(item.getItemId(), item.getPlatform(), tv_comment, item.getCouponUrl()));
                    ll_comment_contaier.addView(commentItem);
                    // The top-level copy button is tied to the first template's text view, so it
                    // converts and copies the first comment.
                    if (i == 0) {
                        tv_copy_view.setOnClickListener((v) -> getShareComment(item.getItemId(), item.getPlatform(), tv_comment, item.getCouponUrl()));
                    }
                }
            } else {
                fl_copy_comment.setVisibility(View.GONE);
            }


        } else {
            rl_goods_info.setVisibility(View.GONE);
            ll_comment_contaier.setVisibility(View.GONE);
            fl_copy_comment.setVisibility(View.GONE);
        }

        tv_update_moment.setOnClickListener((v) -> {
            // The row's view is passed as the anchor for the publish-action popup shown after the
            // online check.
            checkOnline(item, holder.itemView);
        });

        tv_share_view.setOnClickListener((v) -> {
            if (LoginHelper.hasLogin()) {
                shareMaterialUser(item);
            } else {
                AppRouter.startLogin();
            }
        });

    }

    /**
     * The share dialog gets the comma-split image list, which is empty when there are no images,
     * together with video, cover, description and the material id as an int.
     */
    private void shareMaterialUser(MaterialItemModelNew item) {
        ArrayList<String> imgUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getImgUrls())) {
            imgUrls.addAll(Arrays.asList(item.getImgUrls().split(",")));
        }
        ShareDialog.showShareDialog((Activity) mContext, item.getVideoUrl(),
                item.getVideoCoverUrl(), imgUrls, item.getTjRemark(), true, item.getMaterialId().intValue());
    }

    /**
     * setFollow is passed as the view model's callback, so the item and views change only when the
     * view model invokes it.
     */
    private void handleClickFollow(MaterialItemModelNew item, TextView tv_action_button, TextView tv_like_count) {
        if (item.followed()) {
            viewModel.unFollow(item.getUserId(), item.getHeadImg(), item.getNickName(), () -> setFollow(item, tv_action_button, tv_like_count, false));
        } else {
            viewModel.follow(item.getUserId(), item.getHeadImg(), item.getNickName(),  () -> setFollow(item, tv_action_button, tv_like_count, true));
        }
    }

    /**
     * The model is updated as well as the views so a later rebind shows the same state; 120
     * followers become 121 on follow and 119 on unfollow.
     */
    private void setFollow(MaterialItemModelNew item, TextView tv_action_button, TextView tv_like_count,
                           boolean followed) {
        item.setIsAttention(followed ? 1 : 0);
        long likeCount = item.getFollowedUserNum();
        item.setFollowedUserNum(followed ? likeCount + 1L : likeCount - 1);
        tv_like_count.setText(mContext.getString(R.string.follow_count, getCountString(item.getFollowedUserNum())));
        tv_action_button.setSelected(followed);
        tv_action_button.setText(followed ? "已关注" : "关注");
    }


    /**
     * Counts above 10000 are divided by ten thousand and given two decimals plus a unit suffix, so
     * 25000 gives "2.50" with the suffix; exactly 10000 stays "10000" because the test is strict.
     */
    private String getCountString(long count) {
        if (count > 10000) {
            return decimalFormat.format(count / 10000.0f) + "万";
        }
        return String.valueOf(count);
    }


    /**
     * Sends the template text currently shown, with item id, platform and coupon URL, and needs a
     * login. On success the row shows the returned comment and it is copied, so a second tap sends
     * the converted text. Errors print the stack trace and toast the message.
     */
    private void getShareComment(String itemId, int platform, TextView commentsView, String couponUrl) {
        ShareCommentParam param = new ShareCommentParam();
        param.setItemId(itemId);
        param.setPlatForm(platform);
        param.setTemplate(commentsView.getText().toString());
        param.setCouponUrl(couponUrl);
        RequestHelper.obtain(NewApi.class)
                .getShareComment2(param)
                .needLogin()
                .callback(viewModel, new DefaultCallback<CommonEntry<ShareComment>>() {
                    @Override
                    public void onSuccess(CommonEntry<ShareComment> entry) {
                        if (entry != null && entry.getEntry() != null) {
                            commentsView.setText(entry.getEntry().getComment());
                            clipText(entry.getEntry().getComment());
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        e.printStackTrace();
                        ToastUtil.show(mContext, msg);
                    }
                });

    }


    /**
     * Empty content is skipped; otherwise it is copied, a success notice is shown and the device
     * gives a light vibration.
     */
    private void clipText(String content) {
        if (!TextUtils.isEmpty(content)) {
            ClipUtil.clip(mContext, content);
            ((BaseActivity)mContext).showSuccess("口令已复制到粘贴板");

            VibrateHelper.lightVibrate();

        }
    }

    private void checkOnline(MaterialItemModelNew item, View anchor) {
        // The progress dialog opened here is closed in both the success and the error callback.
        viewModel.showProgressDialog();
        RequestHelper.obtain(NewApi.class).checkOnline().needLogin().callback(viewModel, new DefaultCallback<CommonEntry<CheckOnline>>() {
            @Override
            public void onSuccess(CommonEntry<CheckOnline> entry) {
                viewModel.hideProgressDialog();
                // A response without robot data returns silently once the dialog is closed.
                if (entry == null || entry.getEntry() == null || entry.getEntry().getRobotVO() == null) {
                    return;
                }
                CheckOnline.RobotVOBean ai = entry.getEntry().getRobotVO();
                String errorTip = "";
                // Checks run in order and only the first failure is reported: assistant not
                // opened, assistant not online, then auto-posting not set to 1.
                if (ai.getIsOpen() == 0) {
                    errorTip = "一键更圈需要开通AI助理后才能使用";
                } else if (!entry.getEntry().isIsOnLine()) {
                    errorTip = "您的AI助理还未绑定发单微信，暂时无法使用";
                } else if (ai.getAutoCircle() != 1) {
                    errorTip = "您还未开启智能发圈";
                }
                if (!TextUtils.isEmpty(errorTip)) {
                    CommonConfirmDialog ccd = new CommonConfirmDialog(mContext);
                    // The right button closes the dialog and opens the assistant settings page
                    // through an in-app URI.
                    ccd.title(errorTip).leftText("暂不设置").rightText("去设置").setOnClickActionListener(
                            new CommonConfirmDialog.OnClickActionListener() {
                                @Override
                                public void onClickLeft(View view) {
                                    ccd.dismiss();
                                }

                                @Override
                                public void onClickRight(View view) {
                                    ccd.dismiss();
                                    NewPageUtil.pushPage(mContext, "zhimajx://AIAssistant?needTbAuth=true");
                                }
                            })
                            .show();
                    return;
                }

                // Offers a video action and/or an image action depending on what the material has;
                // text-only material gets a toast instead.
                if (!TextUtils.isEmpty(item.getVideoUrl()) || !TextUtils.isEmpty(item.getImgUrls())) {
                    List<String> actions = new ArrayList<>();
                    if (!TextUtils.isEmpty(item.getVideoUrl())) {
                        actions.add("视频更圈");
                    }
                    if (!TextUtils.isEmpty(item.getImgUrls())) {
                        actions.add("图片更圈");
                    }
                    BottomActionPopupWindow window = new BottomActionPopupWindow((Activity) mContext, actions);
                    window.showAtBottom(anchor);
                    window.setOnActionClickListener(action -> {
                        OneClickPublishParam param = new OneClickPublishParam();
                        param.setMaterialId(item.getMaterialId());
                        // Content type 3 is sent for the video action and 2 for the image action.
                        param.setContentType(action.equals("视频更圈") ? 3 : 2);
                        oneClickPublishMoment(param);
                    });
                } else {
                    ToastUtil.show(mContext, "纯文案素材不支持一键更圈，请选择带图片或视频的素材");
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
                viewModel.hideProgressDialog();
            }
        });
    }

    /**
     * Posts the parameters as JSON, with a progress dialog around the request, and on success
     * shows a toast on the application context.
     */
    private void oneClickPublishMoment(OneClickPublishParam param) {
        viewModel.showProgressDialog();
        RequestHelper.obtain(NewApi.class).oneClickPublishMoment("application/json", param).callback(viewModel, new DefaultCallback<BaseEntry>() {
            @Override
            public void onSuccess(BaseEntry entry) {
                viewModel.hideProgressDialog();
                ToastUtil.show(mContext.getApplicationContext(), "更圈成功");
            }

            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
                viewModel.hideProgressDialog();
            }
        });
    }


}
