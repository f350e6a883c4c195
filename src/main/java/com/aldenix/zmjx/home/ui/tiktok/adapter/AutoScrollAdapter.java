/*
 * Feeds a RecyclerView an endless, repeating list of masked viewer names, each with a state label.
 * setNewData supplies the Viewer list. getItemCount then reports Integer.MAX_VALUE, so the list
 * can keep scrolling. onBindViewHolder wraps each position back into that list. clear() empties
 * the display by switching the count to zero without touching the stored viewers.
 */
package com.aldenix.zmjx.home.ui.tiktok.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldenix.zmjx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 无限循环滚动用户购买行为的adapter
 */

public class AutoScrollAdapter extends RecyclerView.Adapter<AutoScrollAdapter.ItemViewHolder> {

    /**
     * Holds one row's data: a nickname and an int state that should match one of the STATE_
     * constants below.
     */
    public static class Viewer{
        private String nickName;
        private int type;

        public Viewer(String nickName, int type){
            this.nickName = nickName;
            this.type = type;
        }

        public String getName() {
            return nickName;
        }

        public void setName(String nickName) {
            this.nickName = nickName;
        }

        public int getState() {
            return type;
        }

        public void setState(int type) {
            this.type = type;
        }
    }

    /**
     * These values drive both getStateText and the cart icon in onBindViewHolder, and each one is
     * passed as a background drawable level.
     */
    private static final int STATE_SHARING = 0;//正在分享
    private static final int STATE_BUYING = 1; //正在购买
    private static final int STATE_BOUGHT = 2; //已购买

    /**
     * While true, getItemCount returns zero, whatever viewers holds.
     */
    private boolean clear;

    private List<Viewer> viewers = new ArrayList<>();

    public void clear(){
        clear = true;
        notifyDataSetChanged();
    }

    /**
     * A null list becomes an empty one, so later calls to isEmpty and size never meet null.
     */
    public void setNewData(List<Viewer> list) {
        if (list == null){
            list = new ArrayList<>();
        }
        viewers = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tiktok_video_subtitle_scroll_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Positions run up to Integer.MAX_VALUE, so the modulo maps them onto the real list. With
        // 3 viewers, position 7 binds viewer 1. getItemCount returns zero for an empty list, so
        // this never divides by zero.
        Viewer viewer = viewers.get(position % viewers.size());
        if(TextUtils.isEmpty(viewer.getName())){
            holder.name.setText("****");
        }else{
            // Keeps only the first and last characters, so "Alice" shows as "A**e". A
            // one-character name "A" shows as "A**A".
            holder.name.setText(viewer.getName().charAt(0) + "**" + viewer.getName().charAt(viewer.getName().length() - 1));
        }
        holder.state.setText(getStateText(viewer.getState()));
        // The raw state value becomes the drawable level, so a level-aware background can look
        // different for each state.
        holder.state.getBackground().setLevel(viewer.getState());
        if(viewer.getState() == STATE_BOUGHT) {
            holder.state.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cart, 0);
        }else{
            // Rows are recycled, so a non-bought row must clear the cart icon a previous binding
            // may have left.
            holder.state.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        // The count is zero while cleared or empty, so onBindViewHolder never runs against an
        // empty list.
        return clear || viewers.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{

        private TextView name;
        private TextView state;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(R.id.tv_name);
            this.state = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }

    /**
     * Maps each STATE_ constant to its fixed label. Any other value gets the unknown-state label.
     */
    public static String getStateText(int type){
        if(STATE_BOUGHT == type){
            return "已购买";
        }else if(STATE_BUYING == type){
            return "正在购买";
        }else if(STATE_SHARING == type){
            return "正在分享";
        }else{
            return "未知状态";
        }
    }

}
