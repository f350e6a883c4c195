/*
 * Pop-up listing how much a member saved on each item, plus an optional total line.
 * showSavedDialog stores the WhaleSavedModel as a serializable argument and shows the dialog
 * without its close view. onBindView reads the model back, fills the list through the inner
 * SavedAdapter and makes the continue button dismiss the dialog. The adapter reads the outer model
 * field, so it depends on onBindView having assigned it.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleSavedItem;
import com.aldenix.zmjx.home.ui.whalevip.model.WhaleSavedModel;
import com.aldenix.zmjx.utils.ResourceUtils;

public class WhaleSavedDialog extends PopDialog {

    private WhaleSavedModel model;

    /**
     * The argument key "saved" must match the key read in onBindView.
     */
    public static void showSavedDialog(Context context, FragmentManager manager, WhaleSavedModel model) {
        WhaleSavedDialog dialog = new WhaleSavedDialog();
        dialog.hideCloseView(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("saved", model);
        dialog.setArguments(bundle);
        dialog.show(context, manager);
    }

    @Override
    protected void onBindView(View view) {
        // Can be null if the argument is missing; the adapter then reports zero rows.
        model = (WhaleSavedModel) getArguments().getSerializable("saved");

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new SavedAdapter());

        // When the model or its total rebate is missing or empty, the total line keeps the text
        // set in the layout.
        if (model != null && !TextUtils.isEmpty(model.getTotalRebate())) {
            TextView savedDescView = findViewById(R.id.whale_vip_saved_desc);
            savedDescView.setText(ResourceUtils.getString(R.string.whale_vip_saved_desc, model.getTotalRebate()));
        }

        // The continue button is the dismiss path here, because showSavedDialog hides the close
        // view.
        findViewById(R.id.whale_saved_dialog_goon).setOnClickListener(v -> dismissAllowingStateLoss());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.whale_vip_saved_dialog;
    }

    /**
     * Each row shows an item's title, its description and the saved amount, formatted through the
     * format_s_rmb string resource.
     */
    private class SavedAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ViewHolder.createViewHolder(getContext(), parent, R.layout.whale_saved_list);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView titleView = holder.getView(R.id.whale_saved_item_title);
            TextView descView = holder.getView(R.id.whale_saved_item_desc);
            TextView savedView = holder.getView(R.id.whale_saved_item_saved);

            // Only called for positions below getItemCount, so model and its item list are
            // non-null here.
            WhaleSavedItem item = model.getItems().get(position);
            titleView.setText(item.getTitle());
            descView.setText(item.getDesc());
            savedView.setText(ResourceUtils.getString(R.string.format_s_rmb, item.getSaved()));
        }

        /**
         * A null model or a null item list both give an empty list instead of a crash.
         */
        @Override
        public int getItemCount() {
            if (model == null)
                return 0;
            if (model.getItems() == null)
                return 0;
            return model.getItems().size();
        }
    }
}
