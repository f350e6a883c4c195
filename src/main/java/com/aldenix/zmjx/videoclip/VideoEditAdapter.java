/*
 * Shows video frame thumbnails in a RecyclerView. Frames are appended one at a time through
 * addItemVideoInfo, and when a row binds, its VideoEditInfo path is handed to ImageLoader. Every
 * thumbnail is forced to the width given at construction. getData returns the live backing list,
 * so outside edits change what the adapter shows without any change notification.
 */
package com.aldenix.zmjx.videoclip;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VideoEditAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private int itemW;
    private List<VideoEditInfo> lists = new ArrayList<>();

    public VideoEditAdapter(Context context,int itemW){
        this.inflater = LayoutInflater.from(context);
        this.itemW = itemW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditViewHolder(inflater.inflate(R.layout.video_frame_item, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditViewHolder viewHolder = (EditViewHolder)holder;
        VideoEditInfo videoEditInfo = lists.get(position);
        ImageLoader.displayImage(viewHolder.img,videoEditInfo.path);

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Notifies only the new last position, so existing rows are not rebound; for example, adding
     * to a list of three inserts at index 3.
     */
    public void addItemVideoInfo(VideoEditInfo info){
        lists.add(info);
        notifyItemInserted(lists.size() - 1);
    }

    public List<VideoEditInfo> getData(){
        return lists;
    }

    private final class EditViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public EditViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.iv_frame);
            //要保证宽度一致
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) img.getLayoutParams();
            // Relies on iv_frame's layout params being LinearLayout params, since the cast above
            // fails otherwise.
            param.width = itemW;
            img.setLayoutParams(param);
        }
    }
}
