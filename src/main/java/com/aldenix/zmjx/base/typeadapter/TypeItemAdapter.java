/*
 * Base for the per-row renderers that TypeAdapter creates through TypeEnum: a subclass builds the
 * row's holder and binds one item to it, using the context and view model that TypeAdapter sets
 * first.
 */
package com.aldenix.zmjx.base.typeadapter;

import android.content.Context;
import android.view.ViewGroup;

import com.aldenix.zmjx.business.live.base.BaseViewModel;

public abstract class TypeItemAdapter<Model> {
    private Context context;
    private BaseViewModel viewModel;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public BaseViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * TypeAdapter passes the list item as model together with its adapter position.
     */
    public abstract void bindViewHolder(TypeViewHolder holder, Model model, int position);

    public abstract TypeViewHolder createViewHolder(ViewGroup parent, int itemViewType);
}
