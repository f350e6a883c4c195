/*
 * Binds each FindMultiModel post into a RecyclerView row: author, time, share count, text, an
 * optional video cover, up to nine thumbnails in three rows of three, an optional promo comment
 * and a list of goods cards. A row view may be reused for another model, so convert first hides
 * every thumbnail and row and then shows only the ones this model needs. Tapping the comment's
 * copy button sends the first goods item's id and coupon URL, plus the current comment text, to
 * the server. On success the returned text replaces the comment and is copied to the clipboard
 * with a vibration. The viewModel carries that request's callback, and tab only changes the first
 * row's top padding.
 */
package com.aldenix.zmjx.find.ui.circle;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.BaseActivity;
import com.aldenix.zmjx.business.live.base.BaseViewModel;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.find.model.FindMultiGoodsModel;
import com.aldenix.zmjx.find.model.FindMultiModel;
import com.aldenix.zmjx.find.params.ShareCommentParam;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.share.ShareDialog;
import com.aldenix.zmjx.utils.ClipUtil;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapter2 extends CommonAdapter<FindMultiModel> {
	/**
	 * Used only as the owner of the share-comment request's callback.
	 */
	private BaseViewModel viewModel;
	/**
	 * Chooses the first row's top padding: 1 gives zero, 2 gives qb_px_23, and any other value
	 * keeps qb_px_13.
	 */
	private int tab = -1;

	public CircleAdapter2(Context context, BaseViewModel viewModel, List<FindMultiModel> data, int tab) {
		super(context, R.layout.circle_list_item2, data);
		this.tab = tab;
		this.viewModel = viewModel;
	}

	@Override
	protected void convert(ViewHolder holder, final FindMultiModel model, int position) {

		int top = ResourceUtils.getSize(R.dimen.qb_px_13);
		int left = ResourceUtils.getSize(R.dimen.qb_px_19);
		int right = ResourceUtils.getSize(R.dimen.qb_px_19);
		// Only position 0 depends on tab; for example, with tab 1 the first card sits flush with
		// the top while every later row keeps the qb_px_13 gap.
		if (position == 0 && tab == 1) {
			top = 0;
		} else if (position == 0 && tab == 2) {
			top = ResourceUtils.getSize(R.dimen.qb_px_23);
		}
		holder.itemView.setPadding(left, top, right, 0);
		final ViewGroup nineLayout = holder.getView(R.id.find_circle_item_nine);
		ViewGroup nineLine1 = holder.getView(R.id.find_circle_item_nine_1);
		ViewGroup nineLine2 = holder.getView(R.id.find_circle_item_nine_2);
		ViewGroup nineLine3 = holder.getView(R.id.find_circle_item_nine_3);
		// Resets all nine thumbnail slots and the three rows to GONE before binding, so images
		// from the view's previous model never leak into this one.
		initNineRow(nineLine1);
		initNineRow(nineLine2);
		initNineRow(nineLine3);
		nineLayout.setVisibility(View.GONE);

		ImageView authorIcon = holder.getView(R.id.find_circle_item_avatar);
		ImageView videoCover = holder.getView(R.id.find_circle_item_play);
		View videoLayout = holder.getView(R.id.find_circle_item_play_layout);
		final TextView authorName = holder.getView(R.id.find_circle_item_name);
		TextView contentTime = holder.getView(R.id.find_circle_item_time);
		TextView contentShare = holder.getView(R.id.find_circle_item_share);
		TextView contentCopy = holder.getView(R.id.find_circle_item_text);
		final TextView contentComment = holder.getView(R.id.find_circle_item_goods_comment);
		View commentLayout = holder.getView(R.id.find_circle_item_goods_comment_layout);
		View commentCopy = holder.getView(R.id.find_circle_item_goods_comment_copy);

		contentTime.setText(model.getCreateTime());
		contentShare.setText(model.getContentShareNum());
		contentCopy.setText(model.getContentCopy());
		contentComment.setText(model.getContentComments());
		authorName.setText(model.getContentNickname());

		// Long-press copies the post text, shows a success message and vibrates for 50 ms;
		// mContext must be a BaseActivity for the cast to work.
		contentCopy.setOnLongClickListener(v -> {
			if (model.getContentCopy() != null) {
				ClipUtil.clip(mContext, model.getContentCopy());
				((BaseActivity) mContext).showSuccess("描述文案已拷贝");
				((Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
				return true;
			};
			return true;
		});

		// Pinned posts get the hot icon to the right of the name; the else branch clears it
		// because a reused view may have held a pinned post.
		if (model.isTop()) {
			authorName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_find_circle_item_hot, 0);
		} else {
			authorName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

		// The comment block shows only when the comment is neither null nor empty.
		if (TextUtils.isEmpty(model.getContentComments())) {
			commentLayout.setVisibility(View.GONE);
		} else {
			commentLayout.setVisibility(View.VISIBLE);
		}

		//分享
		contentShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the video URL, the cover and a fresh copy of the image list (empty when
				// null) with the text; mContext must be an Activity.
				ShareDialog.showShareDialog((Activity) mContext, model.getVideo(), model.getVideoPic(), new ArrayList<>(model.getSpeedDialList() == null ? new ArrayList<String>() : model.getSpeedDialList()), model.getContentCopy());
			}
		});

		// The cover is loaded resized to qb_px_720 by qb_px_223, and tapping it opens the player
		// with the video URL.
		if (model.isShowVideo()) {
			videoLayout.setVisibility(View.VISIBLE);
			ImageLoader.displayResizeImage(videoCover, model.getVideoPic(), ResourceUtils.getSize(R.dimen.qb_px_720), ResourceUtils.getSize(R.dimen.qb_px_223));
			videoCover.setOnClickListener(v -> {
				AppRouter.startVideoPlayer(model.getVideo());
			});
		} else {
			videoLayout.setVisibility(View.GONE);
		}

		// Only the first goods item supplies the item id and coupon URL, so with no goods the tap
		// does nothing. contentComment is passed so the request reads its current text and later
		// writes the result back into it.
		commentCopy.setOnClickListener(v -> {
			List<FindMultiGoodsModel> goodsModels = model.getJrbkItemsDetailPageVOList();
			if (goodsModels != null && goodsModels.size() > 0) {
				FindMultiGoodsModel goodsModel = goodsModels.get(0);
				String itemId = goodsModel.getItemId();
				String couponUrl = goodsModel.getCouponUrl();
				int platform = model.getPlatForm();
				getShareComment(itemId, platform, contentComment , couponUrl);
			}
		});

		ImageLoader.displayResizeImage(authorIcon, model.getContentHeadPic());

		List<String> imageModels = model.getSpeedDialList();
		if (imageModels == null) {
			imageModels = new ArrayList<>();
		}

		int imageSize = imageModels.size();
		// Prefix of the thumbnail view ids, completed below as prefix + row + column.
		String colorLabel = "find_circle_item_nine_";

		nineLayout.setVisibility(View.GONE);
		nineLine1.setVisibility(View.GONE);
		nineLine2.setVisibility(View.GONE);
		nineLine3.setVisibility(View.GONE);

		// Row visibility follows the image count: 1 to 3 images show row 1, 4 to 6 also show row
		// 2, and 7 or more also show row 3.
		if (imageSize > 0) {
			nineLayout.setVisibility(View.VISIBLE);
			nineLine1.setVisibility(View.VISIBLE);
		}
		if (imageSize > 3) {
			nineLine2.setVisibility(View.VISIBLE);
		}
		if (imageSize > 6) {
			nineLine3.setVisibility(View.VISIBLE);
		}

		// Index i maps to row i/3+1 and column i%3+1, so i = 4 gives find_circle_item_nine_22,
		// which getIdentifier resolves by name to a view id.
		for (int i = 0; i < imageSize; i ++) {
			int level = (i / 3) + 1;
			int line = (i % 3) + 1;
			String id = colorLabel + level + line;

			ImageView imageView = holder.getView(mContext.getResources().getIdentifier(id, "id", mContext.getPackageName()));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setVisibility(View.VISIBLE);
			ImageLoader.displayResizeImage(imageView, imageModels.get(i));

			// These are effectively final copies for the lambda; the click opens the full image
			// viewer at this index.
			List<String> finalImageModels = imageModels;
			final int finalI = i;
			imageView.setOnClickListener(v -> {
				AppRouter.showImages((Activity) mContext, finalImageModels, finalI);
			});
		}

		ViewGroup goodsListView = holder.getView(R.id.find_circle_item_goods_layout);
		// Goods cards are rebuilt on every bind, so cards left from a reused view are removed
		// first.
		goodsListView.removeAllViews();
		List<FindMultiGoodsModel> goodsModels = model.getJrbkItemsDetailPageVOList();
		ViewGroup goodsView;
		if (goodsModels != null) {
			for (FindMultiGoodsModel goodsModel : goodsModels) {
				// Inflated with attachToRoot false so the parent's layout params apply; the card
				// is then added explicitly below.
				goodsView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.find_circle_item_goods, goodsListView, false);
				ImageView goodsImg = goodsView.findViewById(R.id.find_circle_item_goods_image);
				TextView goodsName = goodsView.findViewById(R.id.find_circle_item_goods_name);
				TextView goodsEndPrice = goodsView.findViewById(R.id.find_circle_item_goods_endPrice);
				TextView goodsCouponPrice = goodsView.findViewById(R.id.find_circle_item_goods_coupon_price);
				TextView goodsCommission = goodsView.findViewById(R.id.find_circle_item_goods_commission);
				View goodsShare = goodsView.findViewById(R.id.find_circle_item_goods_share);
				goodsName.setText(goodsModel.getItemTitle());
				ImageLoader.displayResizeImage(goodsImg, goodsModel.getItemHeadPic());
				goodsEndPrice.setText(goodsModel.getEndPrice());
				goodsCouponPrice.setText(goodsModel.getCouponPrice());
				goodsCommission.setText(goodsModel.getCommission());
				goodsListView.addView(goodsView);

				// The card opens the item's detail URL, and its share button opens the share URL,
				// both through NewPageUtil.
				goodsView.setOnClickListener(v -> {
					NewPageUtil.pushPage(mContext, goodsModel.getItemDetailUrl());
				});
				goodsShare.setOnClickListener(v -> {
					NewPageUtil.pushPage(mContext, goodsModel.getItemShareUrl());
				});
			}
		}
	}

	/**
	 * Sends the item id, platform, coupon URL and the comment's current text as template, with
	 * needLogin and callbacks tied to viewModel. On success the returned string replaces the
	 * comment and goes through clipText; on error the trace is printed, a failure toast shows and
	 * the text stays as it was.
	 */
	private void getShareComment(String itemId, int platform, TextView contentComment, String couponUrl) {
		ShareCommentParam params = new ShareCommentParam();
		params.setItemId(itemId);
		params.setPlatForm(platform);
		params.setTemplate(contentComment.getText().toString());
		params.setCouponUrl(couponUrl);
		RequestServer.getNewServer().getShareComment(params).needLogin().callback(viewModel, new ObservableCall.Callback<CommonEntry<String>>() {
			@Override
			public void onSuccess(CommonEntry<String> entry) {
				contentComment.setText(entry.getEntry());
				clipText(entry.getEntry());
			}

			@Override
			public void onError(Throwable throwable, String errorMessage) {
				throwable.printStackTrace();
				ToastUtil.show(mContext, "推广淘口令生成失败，请稍后再试！");
			}
		});
	}

	/**
	 * Hides every child of a thumbnail row and then the row itself.
	 */
	private void initNineRow(ViewGroup viewGroup) {
		int size = viewGroup.getChildCount();
		for (int i = 0; i < size; i ++) {
			viewGroup.getChildAt(i).setVisibility(View.GONE);
		}
		viewGroup.setVisibility(View.GONE);
	}

	/**
	 * Copies non-empty text, shows the success message and vibrates for 50 ms; null or empty text
	 * does nothing.
	 */
	private void clipText(String shareContent) {
		if (!TextUtils.isEmpty(shareContent)) {
			ClipUtil.clip(mContext, shareContent);
			((BaseActivity) mContext).showSuccess("描述文案已拷贝");
			((Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
		}
	}
}
