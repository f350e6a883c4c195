/*
 * Supplies the cells for one page of the bubble grid. The constructor copies a fifteen-entry
 * window of the shared list for page index i, and getView binds each entry's name, description,
 * icon and corner image. The first five cells use one layout and the rest use another, declared as
 * two view types so that recycled views keep matching layouts. Tapping a cell opens its link
 * through NewPageUtil.
 */
package com.aldenix.zmjx.home.ui.bubles;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter {
    private List<AdverstPlacementModel> models=new ArrayList<>();

    GridAdapter(List<AdverstPlacementModel> dataList, int i) {
        // Page i covers indexes i*15 to i*15+14, so page 2 covers 30 to 44. The loop stops early
        // at the end of the list, so the last page can be shorter.
        int index=i*15;
        int max=index+15;
        for(;index<dataList.size() && index<max;index++){
            models.add(dataList.get(index));
        }
    }
    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two layouts chosen in getView, so the GridView only recycles a view into
        // a position with the same layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 4, the first row of five columns, are type 0; all later positions are
        // type 1.
        return (position >= 5) ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Same split as getItemViewType, so a recycled convertView already has this layout.
        int layoutResId = (position >= 5) ? R.layout.bubles_grid_item2 : R.layout.bubles_grid_item;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            viewHolder.iv_img = convertView.findViewById(R.id.item_img);
            viewHolder.iv_txt = convertView.findViewById(R.id.item_txt);
            viewHolder.iv_corner = convertView.findViewById(R.id.item_corner);
            viewHolder.iv_desc = convertView.findViewById(R.id.item_desc);
            // The holder is stored as a tag so recycled views skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AdverstPlacementModel model = models.get(position);
        viewHolder.iv_txt.setText(model.getResourceName());
        viewHolder.iv_desc.setText(model.getResourceDesc());
        // Set visible on every bind because views are recycled.
        viewHolder.iv_desc.setVisibility(View.VISIBLE);
        ImageLoader.displayImage(viewHolder.iv_img, model.getImgUrl());
        ImageLoader.displayImage(viewHolder.iv_corner, model.getCornerMarkIcon());


        convertView.setOnClickListener(v -> {
            Log.d("TAG", "buble position : " + position);
            // Resolves the link at click time from this page's slice, using the captured position.
            NewPageUtil.pushPage(v.getContext(), models.get(position).getLink());
        });
        return convertView;
    }

    private class ViewHolder {
        private ImageView iv_img;
        private TextView iv_txt;
        public ImageView iv_corner;

        public TextView iv_desc;
    }

}
