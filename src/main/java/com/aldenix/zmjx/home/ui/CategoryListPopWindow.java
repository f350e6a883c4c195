/*
 * Shows a dropdown list of categories in a fixed 82 by 300 dp popup anchored under a view. A click
 * reported by CategoryPopupAdapter dismisses the popup first and then passes the tapped position
 * to the optional select listener. Callers fill the list through setData, which also refreshes the
 * adapter.
 */
package com.aldenix.zmjx.home.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.aldenix.util.DensityUtils;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.home.model.CategoryModel;

import java.util.List;

public class CategoryListPopWindow implements CategoryPopupAdapter.OnClickListener {

    private PopupWindow popupWindow;
    private CategoryPopupAdapter adapter;
    private OnSelectListener onSelectListener;

    public CategoryListPopWindow(Context context, int currentSelected) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.category_list, null);

        popupWindow = new PopupWindow(contentView, DensityUtils.dip2px(context, 82.0F), DensityUtils.dip2px(context, 300.0F));
        // Focusable, touchable outside and given a background, so a tap outside the popup closes
        // it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.category_dropdown_list_bg));

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with currentSelected highlighted and reports clicks back to this
        // class.
        adapter = new CategoryPopupAdapter(this, currentSelected);
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<CategoryModel> data) {
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void show(View view) {
        popupWindow.showAsDropDown(view);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    @Override
    public void onClick(View v, int position) {
        // The popup closes before the listener is told. Without a listener, a click only closes
        // the popup.
        popupWindow.dismiss();
        if (onSelectListener != null) {
            onSelectListener.onSelect(position);
        }
    }

    public interface OnSelectListener {
        void onSelect(int which);
    }
}
