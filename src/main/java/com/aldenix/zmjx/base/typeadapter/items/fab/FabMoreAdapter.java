/*
 * Shows a row that holds an embedded ListView of image banners built from a FabMoreModel, and
 * tapping a banner opens its link. bindViewHolder makes a fresh inner FabAdapter on each bind.
 * Both the click handler and the inner adapter cast entries of getItems() to
 * AdverstPlacementModel, but only after checkItem has screened out a null model, a null list or a
 * null entry.
 */
package com.aldenix.zmjx.base.typeadapter.items.fab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.typeadapter.TypeItemAdapter;
import com.aldenix.zmjx.base.typeadapter.TypeViewHolder;
import com.aldenix.zmjx.fab.ui.model.FabMoreModel;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;

public class FabMoreAdapter extends TypeItemAdapter<FabMoreModel> {


    @Override
    public TypeViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return TypeViewHolder.createViewHolder(parent, R.layout.fab_page_more);
    }

    @Override
    public void bindViewHolder(TypeViewHolder holder, FabMoreModel fabMoreModel, int position) {
        ListView listView = holder.getView(R.id.fab_more_list);
        // A new inner adapter per bind ties the list to the model of the row now shown, not to one
        // left over in a recycled holder.
        listView.setAdapter(new FabAdapter(fabMoreModel));
        listView.setDividerHeight(ResourceUtils.getSize(R.dimen.qb_px_15));
        // p indexes the same getItems() list that the inner adapter counts, so the clicked image
        // and the opened link come from one entry.
        listView.setOnItemClickListener((parent, view, p, id) -> {
            if (!checkItem(fabMoreModel, p)) return;
            NewPageUtil.pushPage(getContext(), ((AdverstPlacementModel) fabMoreModel.getItems().get(p)).getLink());
        });
    }

    /**
     * Returns false for a null model, a null item list or a null entry, so callers skip that
     * entry. The position must already lie within the list, as positions supplied by the ListView
     * do.
     */
    private boolean checkItem(FabMoreModel fabMoreModel, int position) {
        if (fabMoreModel == null) return false;
        if (fabMoreModel.getItems() == null) return false;
        if (fabMoreModel.getItems().get(position) == null) return false;
        return true;
    }


    private class FabAdapter extends BaseAdapter {
        private FabMoreModel model;

        public FabAdapter(FabMoreModel model) {
            this.model = model;
        }

        @Override
        public int getCount() {
            // A null model or a null item list gives zero rows, so getView is never asked for an
            // entry of a missing list.
            return model != null && model.getItems() != null ? model.getItems().size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // The empty string still gives getView a non-null value to pass to displayImage for a
            // null entry.
            if (!checkItem(model, position)) return "";
            return ((AdverstPlacementModel) model.getItems().get(position)).getImgUrl();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new ImageView and ignores convertView, so no image from a
            // recycled row can show through.
            ImageView view = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.fab_more_item, parent, false);
            ImageLoader.displayImage(view, String.valueOf(getItem(position)));
            return view;
        }

    }

}
