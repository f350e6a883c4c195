/*
 * Row holder for TypeAdapter that also carries the TypeItemAdapter which binds its row.
 */
package com.aldenix.zmjx.base.typeadapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldenix.zmjx.base.adapter.ViewHolder;

public class TypeViewHolder extends ViewHolder {
    private TypeItemAdapter itemAdapter;

    public TypeViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public TypeItemAdapter getItemAdapter() {
        return itemAdapter;
    }

    public void setItemAdapter(TypeItemAdapter itemAdapter) {
        this.itemAdapter = itemAdapter;
    }


    /**
     * Inflates the layout using parent for layout params but without attaching it, since
     * RecyclerView adds the view itself later.
     */
    public static TypeViewHolder createViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        final Context context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new TypeViewHolder(context, view);
    }
}
