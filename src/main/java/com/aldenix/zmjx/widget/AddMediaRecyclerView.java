/*
 * Shows a grid of media entries where type 0 is the add tile, 1 a video and 2 an image. The
 * adapter owns the list, and the view's methods edit it directly and then call
 * notifyDataSetChanged. In add mode the list starts with a single add tile. addVideo and addImages
 * keep it last, and a video sits at index 0.
 */
package com.aldenix.zmjx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddMediaRecyclerView extends RecyclerView {

    private static final int VIDEO_LIMIT = 1;
    private static final int IMAGE_LIMIT = 9;
    private AddMediaAdapter mediaAdapter;

    public AddMediaRecyclerView(Context context) {
        this(context, null);
    }

    public AddMediaRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddMediaRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setOnClickListener(AddMediaRecyclerView.OnClickListener listener) {
        if (mediaAdapter != null) {
            mediaAdapter.setOnClickListener(listener);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddMediaRecyclerView);
        // Styleable index 0 is the add-mode flag, defaulting to true. Index 1 is the column count,
        // defaulting to 4.
        boolean enableAdd = typedArray.getBoolean(0, true);
        int spanCount = typedArray.getInt(1, 4);
        setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        mediaAdapter = new AddMediaAdapter(enableAdd);
        setAdapter(mediaAdapter);
        typedArray.recycle();
    }

    public void addVideo(boolean isLocal, String url, String dynamicCover){
        if (!TextUtils.isEmpty(dynamicCover) && !TextUtils.isEmpty(url) ) {
            if(mediaAdapter == null || mediaAdapter.getData() == null || mediaAdapter.getData().size() < 1){
                return;
            }
            // Acts only while the add tile is last, which means add mode is on and room remains.
            if (mediaAdapter.getData().get(mediaAdapter.getData().size() - 1).getType() == 0){
                MediaData mediaData = new MediaData(1, url, dynamicCover, isLocal);
                // At most one video exists: an existing one at the front is replaced.
                if (mediaAdapter.getData().get(0).getType() == 1) {
                    mediaAdapter.getData().remove(0);
                }

                mediaAdapter.getData().add(0, mediaData);
                // Example: with 9 images plus the tile (10 items), inserting a video makes 11, and
                // the trailing tile is dropped.
                if(mediaAdapter.getData().size() > 10){
                    mediaAdapter.getData().remove(mediaAdapter.getData().size()-1);
                }
                mediaAdapter.notifyDataSetChanged();
            }
        }
    }

    public void addImages(boolean isLocal, String... urls){
        if (urls != null && urls.length != 0) {
            if(mediaAdapter == null || mediaAdapter.getData() == null || mediaAdapter.getData().size() < 1){
                return;
            }
            if (mediaAdapter.getData().get(mediaAdapter.getData().size() - 1).getType() == 0) {
                // The tile is removed first so new images append before it is re-added.
                mediaAdapter.getData().remove(mediaAdapter.getData().size() -1);
                int size = urls.length;
                int count = mediaAdapter.getMediaCount()[1];
                // Example: with 7 images and 5 urls, only 2 are added. With a count of 9 or more,
                // size becomes zero or negative and nothing is added.
                if (size + count > IMAGE_LIMIT){
                    size = IMAGE_LIMIT - count;
                }
                for (int i = 0; i < size; i++) {
                    mediaAdapter.getData().add(new MediaData(2, urls[i], isLocal));
                }
                // The tile returns only while the list has fewer than 10 entries.
                if(mediaAdapter.getData().size() < 10){
                    mediaAdapter.getData().add(new MediaData(0, ""));
                }
                mediaAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Unlike addVideo, this does no replacement or limit check and ignores the add tile.
     */
    public void setVideo(String url, String dynamicCover, boolean isLocal) {
        if (!TextUtils.isEmpty(dynamicCover) &&  !TextUtils.isEmpty(url)) {
            MediaData mediaData = new MediaData(1, url, dynamicCover, isLocal);
            mediaAdapter.getData().add(0, mediaData);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends after every existing entry, including an add tile if present, with no limit applied.
     */
    public void setImages(boolean isLocal, String... urls) {
        if (urls != null && urls.length != 0) {
            for (String url : urls) {
                mediaAdapter.getData().add(new MediaData(2, url, isLocal));
            }
            mediaAdapter.notifyDataSetChanged();
        }
    }


    public AddMediaAdapter getMediaAdapter() {
        return mediaAdapter;
    }

    public List<MediaData> getData() {
        // Returns the adapter's live list, so callers' changes affect the grid.
        return mediaAdapter == null ? Collections.emptyList() : mediaAdapter.getData();
    }

    public static class AddMediaAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private List<MediaData> datas = new ArrayList<>();
        private boolean enableAdd;
        private OnClickListener listener;

        public AddMediaAdapter(boolean enableAdd) {
            this.enableAdd = enableAdd;
            if (enableAdd) {
                datas.add(new MediaData(0, ""));
            }
        }

        public void setOnClickListener(OnClickListener listener) {
            this.listener = listener;
        }

        public List<MediaData> getData() {
            return datas;
        }

        //{videoCount, imageCount}
        public int[] getMediaCount() {
            int[] counts = new int[2];
            int videoCount = 0, imageCount = 0;
            for (MediaData data : datas) {
                if (data.getType() == 1) {
                    videoCount++;
                } else if (data.getType() == 2) {
                    imageCount++;
                }
            }
            counts[0] = videoCount;
            counts[1] = imageCount;
            return counts;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_material_grid_image, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            final MediaData data = datas.get(position);
            // The position is the one captured at bind time, and the listener receives it with the
            // entry's type.
            holder.itemImage.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v, position, data.getType());
                }
            });
            holder.deleteIcon.setOnClickListener(v -> {
                // Example: with 9 images and no tile, deleting one leaves 8 images, and the tile
                // is re-added.
                datas.remove(position);
                if (datas.get(datas.size() - 1).getType() != 0) {
                    datas.add(new MediaData(0, ""));
                }
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onDelete(data);
                }
            });
            // The delete icon appears only on media entries in add mode.
            if (enableAdd && data.getType() != 0) {
                holder.deleteIcon.setVisibility(VISIBLE);
            } else {
                holder.deleteIcon.setVisibility(GONE);
            }


            if (1 == data.getType()) {
                holder.playIcon.setVisibility(VISIBLE);
            } else {
                holder.playIcon.setVisibility(GONE);
            }


            // Clears this tag before loading, so a recycled holder does not keep its previous
            // item's value.
            holder.itemImage.setTag(R.id.fresco_uri, null);
            if (data.getType() == 0) {
                holder.itemImage.setImageResource(R.drawable.ic_publish_material_add);
            } else {
                ImageLoader.displayImage(holder.itemImage, data.getUrl());
            }
        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView itemImage;
        private ImageView deleteIcon;
        private ImageView playIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemImage = (ImageView) itemView.findViewById(R.id.iv_image);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete);
            playIcon = (ImageView) itemView.findViewById(R.id.iv_play_icon);
        }
    }

    /**
     * onDelete runs after the entry has been removed and the grid refreshed.
     */
    public interface OnClickListener {
        void onClick(View view, int position, int type);

        void onDelete(MediaData data);
    }

}
