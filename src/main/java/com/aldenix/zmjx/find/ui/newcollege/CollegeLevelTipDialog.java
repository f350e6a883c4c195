/*
 * Shows a popup listing lock entries, one row each with a title and a description, above a button
 * that opens a deep link and then closes the popup. show stores the list and then hands off to
 * PopDialog.show. The inner Adapter reads that stored list, so show(Context, FragmentManager,
 * List) must be the entry point that fills it.
 */
package com.aldenix.zmjx.find.ui.newcollege;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.business.ui.dialog.PopDialog;
import com.aldenix.zmjx.find.model.NewCollegeLevelLock;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollegeLevelTipDialog extends PopDialog {

    /**
     * A read-only wrapper over the caller's list, or an empty list. Once show has run it is never
     * null.
     */
    private List<NewCollegeLevelLock> lockList;

    @Override
    protected int getLayoutId() {
        return R.layout.college_level_tip_dialog;
    }

    @Override
    protected void onBindView(View contentView) {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        // The adapter is an inner class, so every count and bind reads lockList from this dialog.
        recyclerView.setAdapter(new Adapter());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row gets the same bottom gap, the last row included.
                outRect.bottom = ResourceUtils.getSize(R.dimen.qb_px_31);
            }
        });
        TextView checkBtn = findViewById(R.id.college_tip_dialog_btn);
        // The link is pushed before dismiss() runs, so the push still has the dialog's context.
        checkBtn.setOnClickListener(v -> {
            NewPageUtil.pushPage(getContext(),"zhimajx://home?tab=2");
            dismiss();
        });
    }

    /**
     * A null list becomes an empty list, so getItemCount returns 0 and the popup shows only the
     * button. Collections.unmodifiableList wraps the list rather than copying it, so the dialog
     * cannot change the caller's list.
     */
    public void show(Context context, FragmentManager fm,List<NewCollegeLevelLock> list){
        if(list != null){
            lockList = Collections.unmodifiableList(list);
        }else{
            lockList = new ArrayList<>();
        }
        super.show(context, fm, "college level tip");
    }

    public class Adapter extends RecyclerView.Adapter<ViewHolder>{
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return ViewHolder.createViewHolder(getContext(),viewGroup,R.layout.college_level_tip_item);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            TextView title = viewHolder.getView(R.id.college_level_tip_item_title);
            TextView desc = viewHolder.getView(R.id.college_level_tip_item_desc);
            // Position i indexes lockList directly. Rows follow the list's order.
            title.setText(lockList.get(i).getGroupTitle());
            desc.setText(lockList.get(i).getGroupDesc());
        }

        @Override
        public int getItemCount() {
            return lockList.size();
        }
    }
}
