/*
 * Shows a mixed list of IType items in a RecyclerView, choosing each row's renderer through
 * TypeEnum. Every incoming item is kept or dropped by filter, which ORs the adapter's mask into
 * the item's view type and checks that the result names a TypeEnum constant. When RecyclerView
 * asks for a holder, the same masked lookup finds the constant, which creates a fresh
 * TypeItemAdapter. That item adapter gets the context and view model, is stored on the holder, and
 * later binds each item.
 */
package com.aldenix.zmjx.base.typeadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.aldenix.zmjx.business.live.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeViewHolder> {
    private List<IType> dataList;
    /**
     * OR-ed into item view types; mask MASK_FAB (0x00020000) with item type 0x01 gives 0x00020001,
     * the fabVip constant.
     */
    private int mask;
    private BaseViewModel viewModel;

    public TypeAdapter(int mask) {
        this(null, mask);
    }

    public TypeAdapter(BaseViewModel viewModel, int mask) {
        this.mask = mask;
        dataList = new ArrayList<>();
        this.viewModel = viewModel;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setDataList(List<? extends IType> dataList) {
        // Replaces the list with a new filtered list, so later appends never change the caller's
        // list.
        this.dataList = filter(dataList);
        notifyDataSetChanged();
    }

    public void appendData(IType data) {
        appendData(Collections.singletonList(data));
    }

    public void appendData(List<? extends IType> dataList) {
        // The start index is read before adding, and the inserted count is the filtered size, not
        // the size passed in.
        int startIndex = this.dataList == null ? 0 : this.dataList.size();
        List<IType> appendList = filter(dataList);
        this.dataList.addAll(appendList);
        notifyItemRangeInserted(startIndex, appendList.size());
    }

    private List<IType> filter(List<? extends IType> from) {
        List<IType> filterList = new ArrayList<>(from.size());
        for (IType iType : from) {
            int validType = mask | iType.getViewType();
            if (TypeEnum.checkViewTypeValidate(validType)) {
                filterList.add(iType);
            }
        }

        return filterList;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TypeItemAdapter itemAdapter = TypeEnum.findAdapterByType(mask | viewType);
        // findAdapterByType throws when no constant matches, so this fallback to the unmasked type
        // runs only when the matched class could not be instantiated.
        if (itemAdapter == null) {
            itemAdapter = TypeEnum.findAdapterByType(viewType);
        }

        TypeViewHolder holder = null;
        if (itemAdapter != null) {
            // Only the item adapter's view is kept; it is wrapped in a new TypeViewHolder, so each
            // holder carries its own item adapter instance.
            TypeViewHolder itemHolder = itemAdapter.createViewHolder(parent, viewType);
            holder = new TypeViewHolder(parent.getContext(), itemHolder.itemView);
            itemAdapter.setContext(parent.getContext());
            itemAdapter.setViewModel(viewModel);
            holder.setItemAdapter(itemAdapter);
        }

        if (holder == null) {
            throw new IllegalArgumentException();
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        holder.getItemAdapter().bindViewHolder(holder, dataList.get(position), position);
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the item's own unmasked type; onCreateViewHolder adds the mask when looking it
        // up.
        return dataList.get(position).getViewType();
    }

    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
