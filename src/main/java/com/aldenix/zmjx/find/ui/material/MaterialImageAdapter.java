/*
 * Binds each image source string into an item: the image is loaded into the item's image view at a
 * fixed square size, and a play overlay is shown or hidden by a category that applies to the whole
 * adapter. Call setContentCategory before items are bound, or refresh the list afterwards, so the
 * overlay matches.
 */
package com.aldenix.zmjx.find.ui.material;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.List;

public class MaterialImageAdapter extends CommonAdapter<String> {

    /**
     * Starts at 0, so until it is set every item hides the play icon.
     */
    private int contentCategory;

    public MaterialImageAdapter(Context context, int layoutId, List<String> entries) {
        super(context, layoutId, entries);
    }

    @Override
    protected void convert(ViewHolder holder, String source, int position) {
        ImageView imageView = holder.getView(R.id.img);
        ImageView imagePlay = holder.getView(R.id.play_img);
        // The same dimension is used for width and height, so every image is requested as a
        // square.
        int size = ResourceUtils.getSize(R.dimen.qb_px_208);
        ImageLoader.with(mContext)
                .source(source)
                .resize(size, size)
                .target(imageView)
                .build()
                .show();

        // 图片素材 视频 两类样式
        if (2 == contentCategory) { // 视频
            imagePlay.setVisibility(View.VISIBLE);
        } else {
            imagePlay.setVisibility(View.GONE);
        }
    }

    public void setContentCategory(int category) {
        contentCategory = category;
    }
}
