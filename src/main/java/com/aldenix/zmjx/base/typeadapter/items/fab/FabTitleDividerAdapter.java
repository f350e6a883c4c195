/*
 * Binds a section divider row whose only content is a title, taken from a TypeStringModel's value
 * and set on every bind so that recycled holders show the current text.
 */
package com.aldenix.zmjx.base.typeadapter.items.fab;

import android.view.ViewGroup;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.typeadapter.TypeItemAdapter;
import com.aldenix.zmjx.base.typeadapter.TypeViewHolder;
import com.aldenix.zmjx.fab.ui.model.TypeStringModel;

public class FabTitleDividerAdapter extends TypeItemAdapter<TypeStringModel> {

    @Override
    public TypeViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return TypeViewHolder.createViewHolder(parent, R.layout.fab_title_divider);
    }

    @Override
    public void bindViewHolder(TypeViewHolder holder, TypeStringModel stringModel, int position) {
        TextView tvTitle = holder.getView(R.id.fab_divider_title);
        tvTitle.setText(stringModel.getValue());
    }
}
