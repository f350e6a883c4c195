/*
 * Lists category names in a RecyclerView, marks one row through the view's selected state and
 * reports taps to a single listener. A tap first moves the selection to that row and redraws every
 * row, then calls the listener with the row's position. setData only swaps the list reference, so
 * the caller must refresh the adapter afterwards.
 */
package com.aldenix.zmjx.home.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.home.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryPopupAdapter extends RecyclerView.Adapter<CategoryPopupAdapter.ViewHolder> {

    private OnClickListener onClickListener;
    private List<CategoryModel> categoryModelList = new ArrayList<>();
    /**
     * Index of the highlighted row; a value outside the list highlights nothing.
     */
    private int currentSelected;

    public CategoryPopupAdapter(OnClickListener onClickListener, int currentSelected) {
        this.onClickListener = onClickListener;
        this.currentSelected = currentSelected;
    }

    public void setData(List<CategoryModel> categoryModelList) {
        // Keeps the caller's list itself and does not notify; CategoryListPopWindow refreshes
        // after calling this.
        this.categoryModelList = categoryModelList;
    }

    private void select(int currentSelected) {
        this.currentSelected = currentSelected;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tiktok_category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.catName.setText(categoryModelList.get(position).getCatName());
        holder.catName.setSelected(position == currentSelected);
        // The position is captured when the row is bound. Every row is redrawn on each tap, so the
        // previously selected row loses its highlight.
        holder.catName.setOnClickListener(v -> {
            select(position);
            if (onClickListener != null) {
                onClickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as empty.
        return categoryModelList == null ? 0 : categoryModelList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView catName;

        public ViewHolder(View itemView) {
            super(itemView);
            catName = itemView.findViewById(R.id.tv_cat_name);
        }
    }

    public interface OnClickListener {
        void onClick(View v, int position);
    }
}
