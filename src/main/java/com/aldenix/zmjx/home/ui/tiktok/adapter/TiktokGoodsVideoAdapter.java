/*
 * Binds a list of product video items to full-page rows that show a cover, goods info, prices, a
 * like counter, download, guide text and favorite actions. One VideoPlayer and one TextureView
 * serve every row. When a page is selected, the surface is moved into that row's video container
 * and the item's URL is prepared and played. The refreshFirstVideo flag lets the next bind of
 * position 0 start playback after the data changes. Favorite taps, collection-state lookups and
 * viewer-list lookups are handed to the host through OnVideoActionListener, and the host drives
 * playback through pause, resume, stop and release.
 */
package com.aldenix.zmjx.home.ui.tiktok.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldenix.widget.RoundImageView;
import com.aldenix.widget.TwoSizeTextView;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.home.ui.MomentDocDialog;
import com.aldenix.zmjx.home.ui.tiktok.model.TiktokListItem;
import com.aldenix.zmjx.home.ui.tiktok.videoplay.VideoPlayAdapter;
import com.aldenix.zmjx.home.ui.tiktok.videoplay.VideoPlayer;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.LoginHelper;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.VideoDownloadTask;
import com.aldenix.zmjx.widget.AutoScrollRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TiktokGoodsVideoAdapter extends VideoPlayAdapter<TiktokGoodsVideoAdapter.ViewHolder> {
    /**
     * Two-decimal formatter used only by getLikeCountString for counts shown in units of ten
     * thousand.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private Context context;
    private List<TiktokListItem> datas;
    private VideoPlayer videoPlayer;
    /**
     * Holder built over the selected page's view; the player's state callbacks read this field
     * when they fire, so they always act on the latest selected page.
     */
    private ViewHolder currentHolder;
    private int currentPosition;
    /**
     * Armed by refreshFirstVideo(true) and consumed and cleared by onBindViewHolder at position 0.
     */
    private boolean refreshFirstVideo = false;
    /**
     * Single rendering surface shared by all rows; playVideo moves it into whichever row is
     * selected.
     */
    private TextureView textureView;
    private OnVideoActionListener onVideoActionListener;

    public interface OnVideoActionListener {
        void onClickFavorite(View favoriteView, TiktokListItem item);

        void onQuerySubtitle(AutoScrollRecyclerView scrollList, TiktokListItem item);

        void onQueryCollect(View favoriteView, TiktokListItem item);
    }

    /**
     * The player and its surface are created once here and live as long as the adapter; the given
     * list is kept by reference, and addData appends into it.
     */
    public TiktokGoodsVideoAdapter(Context context, List<TiktokListItem> data, OnVideoActionListener onVideoActionListener) {
        this.context = context;
        this.datas = data;
        videoPlayer = new VideoPlayer();
        textureView = new TextureView(context);
        videoPlayer.setTextureView(textureView);
        this.onVideoActionListener = onVideoActionListener;
    }

    public List<TiktokListItem> getData() {
        return datas;
    }

    /**
     * @param datas nullable, if you pass a null to the method,I will deal with it;
     */
    public void setNewData(List<TiktokListItem> datas) {
        // A null argument becomes an empty list so that later get, size and addAll calls always
        // have a list to work on.
        if (datas == null)
            datas = new ArrayList<>();
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<TiktokListItem> newData) {
        if (newData == null)
            return;
        this.datas.addAll(newData);
        // The inserted range starts at the old size: with 5 items and 3 added, size becomes 8 and
        // items 5 to 7 are announced.
        notifyItemRangeInserted(this.datas.size() - newData.size(), newData.size());
    }

    /**
     * An empty or null new list stops playback and detaches the surface; any other list arms the
     * first-video flag so the coming bind of row 0 starts playing.
     */
    public void syncVideoWithDataChange(List<TiktokListItem> newData) {
        if (newData == null || newData.size() == 0) {
            stop();
            // The cast holds because the surface is only ever added to a row's FrameLayout video
            // container.
            if (textureView.getParent() != null)
                ((FrameLayout) textureView.getParent()).removeView(textureView);
            return;
        }
        if (datas == null || datas.size() == 0) {
            refreshFirstVideo(true);
            return;
        }

        refreshFirstVideo(true);
    }

    /**
     * 在adapter绑定数据之后对第一个位置进行视频加载
     */
    public void refreshFirstVideo(boolean refreshFirstVideo) {
        this.refreshFirstVideo = refreshFirstVideo;
    }

    @Override
    public TiktokGoodsVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.tiktok_video_play_item, parent, false);
        ImageView imageView = contentView.findViewById(R.id.iv_play);
        // Tapping anywhere on a row toggles the shared player between PLAYING and PAUSE and shows
        // or hides the play icon; other player states are ignored.
        contentView.setOnClickListener(v -> {
            if (videoPlayer != null && videoPlayer.getState() == VideoPlayer.State.PLAYING) {
                pause();
                imageView.setVisibility(View.VISIBLE);
            } else if (videoPlayer != null && videoPlayer.getState() == VideoPlayer.State.PAUSE) {
                resume();
                imageView.setVisibility(View.GONE);
            }
        });
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(TiktokGoodsVideoAdapter.ViewHolder vh, int position) {
        TiktokListItem item = datas.get(position);
        ImageLoader.displayImage(vh.ivCover, item.getFirstFrame());
        ImageLoader.displayImage(vh.ivGoods, item.getMainImgUrl());
        vh.tvGoods.setText(item.getItemShortTitle());
        vh.tvAfterCouponPrice.setSecondText(item.getItemEndPrice());
        // setFlags replaces all paint flags, so anti-aliasing is set again along with the
        // strike-through.
        vh.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        vh.tvOriginalPrice.setText(context.getString(R.string.original_price_text, item.getPrice()));
        vh.tvCoupon.setText(context.getString(R.string.coupon_value_text, item.getCouponPrice()));
        vh.tvShareReward.setText(context.getString(R.string.share_reward_text, item.getCommission()));
        vh.tvBuySaving.setText(context.getString(R.string.buy_saving_text, item.getSavePrice()));
        vh.tvVideoTitle.setText(item.getVideoTitle());
        // Opens the product detail page, passing the item's platform, id, commission and type
        // under these keys.
        vh.rlGoodsContainer.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("platForm", item.getPlatForm());
            bundle.putString("platItemId", item.getItemId());
            bundle.putString("commission", item.getCommission());
            bundle.putString("itemType", item.getItemType());
            NewPageUtil.pushRN(context, "productDetail", bundle);
        });
        String likeCount = getLikeCountString(item);
        vh.tvLike.setText(likeCount);
        // Holders are recycled, so the like state is reset on every bind; only the count is stored
        // on the item, not whether it was liked.
        vh.ivLike.setSelected(false);
        vh.ivLike.setOnClickListener(v -> {
            // Toggling adjusts the stored count by one and redraws it, e.g. 10000 liked becomes
            // 10001 and shows "1.00 w".
            vh.ivLike.setSelected(!vh.ivLike.isSelected());
            if (vh.ivLike.isSelected())
                item.setLikeCount(item.getLikeCount() + 1);
            else
                item.setLikeCount(item.getLikeCount() - 1);
            vh.tvLike.setText(getLikeCountString(item));
        });
        vh.ivDownload.setOnClickListener(v -> new VideoDownloadTask(context).execute(item.getVideoUrl()));
        // With no guide text, the icon and label are hidden and no click listener is set.
        if (TextUtils.isEmpty(item.getGuideArticle())) {
            vh.ivDoc.setVisibility(View.GONE);
            vh.tvDoc.setVisibility(View.GONE);
        } else {
            vh.ivDoc.setVisibility(View.VISIBLE);
            vh.tvDoc.setVisibility(View.VISIBLE);
            vh.ivDoc.setOnClickListener(view->new MomentDocDialog(context, item.getGuideArticle()).show());
        }

        // The favorite icon starts unselected; when logged in, a null collection state asks the
        // host to look it up, otherwise the stored value is shown. When logged out, it stays
        // unselected.
        vh.ivFavorite.setSelected(false);
        if(LoginHelper.hasLogin()){
            if(item.isIsCollection()==null){
                if(onVideoActionListener!=null)
                    onVideoActionListener.onQueryCollect(vh.ivFavorite, item);
            } else
                vh.ivFavorite.setSelected(item.isIsCollection());
        }
        // A logged-out tap opens login instead of reaching the host.
        vh.ivFavorite.setOnClickListener(view -> {
            if (!LoginHelper.hasLogin()) {
                AppRouter.startLogin();
                return;
            }
            if (onVideoActionListener != null)
                onVideoActionListener.onClickFavorite(view, item);
        });
        Log.d("onBindViewHolder", "pos  " + position + refreshFirstVideo);
        // Only the first bind of row 0 after the flag is armed starts its video; clearing the flag
        // keeps later rebinds of row 0 from restarting playback.
        if (position == 0 && refreshFirstVideo) {
            Log.d("onBindViewHolder", "refreshFirstVideo ");
            onPageSelected(0, vh.itemView);
            refreshFirstVideo = false;
        }


    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        // A holder can be attached while its position is pending an update; it is skipped then.
        if (position == RecyclerView.NO_POSITION)
            return;
        TiktokListItem item = datas.get(position);
        // With no viewers yet, the host is given the scroll list to fill; otherwise a fresh
        // AutoScrollAdapter is set with the stored viewers and scrolling starts.
        if (item.getViewers() == null) {
            if (onVideoActionListener != null)
                onVideoActionListener.onQuerySubtitle(holder.autoScrollList, item);
        } else {
            AutoScrollAdapter adapter = new AutoScrollAdapter();
            adapter.setNewData(item.getViewers());
            holder.autoScrollList.setAdapter(adapter);
            holder.autoScrollList.start();
        }
        Log.d("onAttachTW", "start ");
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Scrolling stops and the list's children are removed off screen; the next attach builds a
        // new adapter.
        holder.autoScrollList.stop();
        holder.autoScrollList.removeAllViews();
        Log.d("onAttachTW", "stop ");
    }

    private String getLikeCountString(TiktokListItem item) {
        // Only counts above 10000 are scaled: 12345 gives 1.2345, formatted as "1.23 w", while
        // exactly 10000 shows "10000".
        if (item.getLikeCount() > 10000)
            return decimalFormat.format(item.getLikeCount() / 10000.0f) + " w";
        return String.valueOf(item.getLikeCount());
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onPageSelected(int position, View view) {
        Log.d("onPageSelected", "pos " + position);
        this.currentPosition = position;
        // A new holder is built over the page view, which looks up its child views again and sets
        // a fresh layout manager on its scroll list.
        currentHolder = new ViewHolder(view);
        playVideo();
    }

    private void playVideo() {
        currentHolder.ivPlay.setVisibility(View.GONE);

        // The player is reset before the new listener and data source are set, so the previous
        // page's video is cleared first.
        videoPlayer.reset();
        videoPlayer.setOnStateChangeListener(new VideoPlayer.OnStateChangeListener() {
            @Override
            public void onPause() {

            }

            @Override
            public void onReset() {
                // Resetting, stopping or showing the first rendered frame switches the cover image
                // so it covers the surface until video frames appear.
                currentHolder.ivCover.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgressUpdate(float factor) {

            }

            @Override
            public void onRenderingStart() {
                currentHolder.ivCover.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStop() {
                currentHolder.ivCover.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                // Restarting on completion makes the video loop.
                videoPlayer.start();
            }
        });
        // Cropping is turned on only when the cover uses CENTER_CROP, and nothing here turns it
        // off again.
        if (currentHolder.ivCover.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            videoPlayer.enableCrop(true);
        }
        // The surface is moved only when it sits in another container; it must first be removed
        // from its old parent, because a view can have just one parent.
        if (textureView.getParent() != currentHolder.videoContainer) {
            if (textureView.getParent() != null)
                ((FrameLayout) textureView.getParent()).removeView(textureView);
            currentHolder.videoContainer.addView(textureView);
        }
        // The position is checked against the list size so that a stale selection after the data
        // shrinks only logs an error.
        if (currentPosition < datas.size()) {
            videoPlayer.setDataSource(datas.get(currentPosition).getVideoUrl());
            videoPlayer.prepare();
            Log.d("playVideo", "pos url " + datas.get(currentPosition).getVideoUrl());
        } else {
            Log.e("playVideo", "illegal currentPosition " + currentPosition + " while datas size " + datas.size());
        }

    }

    public void release() {
        if (videoPlayer != null)
            videoPlayer.release();
    }

    public void pause() {
        if (videoPlayer != null)
            videoPlayer.pause();
    }

    public void resume() {
        if (videoPlayer != null)
            videoPlayer.start();
    }

    public void stop() {
        // stop is skipped when the player is already in STOP.
        if (videoPlayer != null && videoPlayer.getState() != VideoPlayer.State.STOP)
            videoPlayer.stop();
    }

    /**
     * Inner class, because its constructor uses the adapter's context for the scroll list's layout
     * manager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCover, ivPlay;
        private FrameLayout videoContainer;
        private RoundImageView ivGoods;
        private TextView tvGoods;
        private TwoSizeTextView tvAfterCouponPrice;
        private TextView tvOriginalPrice;
        private TextView tvCoupon;
        private TextView tvShareReward;
        private TextView tvBuySaving;
        private TextView tvVideoTitle;
        private AutoScrollRecyclerView autoScrollList;
        private TextView tvLike;
        private ImageView ivLike;
        private ImageView ivDownload;
        private ImageView ivDoc;
        private TextView tvDoc;
        private ImageView ivFavorite;
        private RelativeLayout rlGoodsContainer;

        ViewHolder(View view) {
            super(view);
            videoContainer = view.findViewById(R.id.fl_video_container);
            rlGoodsContainer = view.findViewById(R.id.rl_goods_info);
            ivGoods = view.findViewById(R.id.iv_goods);
            tvGoods = view.findViewById(R.id.tv_goods);
            tvAfterCouponPrice = view.findViewById(R.id.tv_price_after_coupon);
            tvOriginalPrice = view.findViewById(R.id.tv_original_price);
            tvCoupon = view.findViewById(R.id.tv_coupon);
            tvShareReward = view.findViewById(R.id.tv_share_reward);
            tvBuySaving = view.findViewById(R.id.tv_buy_saving);
            tvVideoTitle = view.findViewById(R.id.tv_video_title);
            autoScrollList = view.findViewById(R.id.auto_scroll_list);
            tvLike = view.findViewById(R.id.tv_like);
            ivLike = view.findViewById(R.id.iv_like);
            ivDownload = view.findViewById(R.id.iv_download);
            ivDoc = view.findViewById(R.id.iv_document);
            tvDoc = view.findViewById(R.id.tv_document);
            ivFavorite = view.findViewById(R.id.iv_favorite);
            ivCover = view.findViewById(R.id.iv_cover);
            ivPlay = view.findViewById(R.id.iv_play);

            // Every construction, including the one in onPageSelected, sets a new vertical
            // LinearLayoutManager on the scroll list.
            autoScrollList.setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
