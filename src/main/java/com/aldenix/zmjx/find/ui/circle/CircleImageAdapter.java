/*
 * Binds ImageModel items to rows that show an image, a sold-out badge and a price label.
 * Out-of-stock items show the badge and hide the price, while in-stock items hide the badge and
 * show "¥" plus the price. With contentType 1 only position 0 keeps its badge or price, and
 * setList can switch contentType together with the data.
 */
package com.aldenix.zmjx.find.ui.circle;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.find.model.ImageModel;
import com.aldenix.zmjx.imageloader.ImageLoader;

import java.util.List;

public class CircleImageAdapter extends CommonAdapter<ImageModel> {

	/**
	 * 1 limits the overlays to the first position; any other value shows them on every item.
	 */
	private int contentType = 1;

	public CircleImageAdapter(Context context, int layoutId, List<ImageModel> datas, int contentType) {
		super(context, layoutId, datas);
		this.contentType = contentType;
	}

	@Override
	protected void convert(ViewHolder holder, ImageModel imageModel, int position) {
		ImageView imageView = holder.getView(R.id.img);
		ImageView saleout = holder.getView(R.id.saleout_img);
		TextView rateView = holder.getView(R.id.rate_tv);
		// 加载图片
		ImageLoader.with(mContext).source(imageModel.getPicUrl()).target(imageView).build().show();

		// An inventory below 1, such as 0, counts as sold out.
		if (imageModel.getInventory() < 1) {
			saleout.setVisibility(View.VISIBLE);
			rateView.setVisibility(View.GONE);
			if (1 == contentType) {
				if (0 == position) {
					saleout.setVisibility(View.VISIBLE);
				} else {
					saleout.setVisibility(View.GONE);
				}
			}
		} else {
			saleout.setVisibility(View.GONE);
			if (1 == contentType) {
				if (0 == position) {
					rateView.setVisibility(View.VISIBLE);
					rateView.setText("¥" + imageModel.getPrice());
				} else {
					rateView.setVisibility(View.GONE);
				}
			} else {
				rateView.setText("¥" + imageModel.getPrice());
				rateView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * contentType is stored before the list goes to the base class, so later binds use the new
	 * mode.
	 */
	public void setList(List list, int contentType) {
		this.contentType = contentType;
		super.setList(list);
	}
}
