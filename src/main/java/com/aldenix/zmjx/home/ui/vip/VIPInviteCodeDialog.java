/*
 * Lets a member pick one inviter code from a three-column grid and reports it through
 * InviteCodeSelectedListener, with a visible countdown after which the choice is replaced by an
 * expiry notice. show is the entry point: it stores the context, inflates the dialog view, builds
 * the grid and wires the buttons, then hands the fragment to the FragmentManager. onCreateDialog
 * then wraps that prepared view in an AlertDialog and starts the countdown. The countdown runs as
 * a chain of delayed main-thread messages handled by handleMessage, and the grid and the upgrade
 * button share the chosen index through selectedPosition.
 */
package com.aldenix.zmjx.home.ui.vip;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.home.model.VipUpgradeInfo;

import java.util.ArrayList;
import java.util.List;

public class VIPInviteCodeDialog extends DialogFragment implements Handler.Callback {

    /**
     * Set only by show; while it is null, no dialog view was prepared for this instance.
     */
    private Context context;
    private TextView upgradeView;
    private RecyclerView recyclerView;
    private TextView timeoutView;
    private static final int WHAT_COUNT_DOWN = 0;
    private InviteCodeSelectedListener inviteCodeSelectedListener;
    private View dialogView;
    private Handler countdownHandler = new Handler(Looper.getMainLooper(), this);
    private VipUpgradeInfo vipUpgradeInfo;
    /**
     * Index of the chosen code in the grid, or -1 while none is chosen.
     */
    private int selectedPosition = -1;
    /**
     * Countdown length in seconds; each tick is one message delayed by 1000 ms.
     */
    private static final int TIMEOUT = 180;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without the state from show there is no view to display, so the fragment dismisses
        // itself and returns a bare Dialog.
        if (context == null) {
            dismiss();
            return new Dialog(getContext());
        }

        AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        dialog.setCanceledOnTouchOutside(false);
        // Without an activity the dialog is returned unsized and the countdown never starts.
        if (getActivity() == null) {

            return dialog;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width is applied once the window is shown; it is stretched to the screen width while
        // the height stays as laid out.
        dialog.setOnShowListener((d) -> dialog.getWindow().setLayout(metrics.widthPixels, dialog.getWindow().getAttributes().height));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        timeoutView = dialogView.findViewById(R.id.vip_invite_timeout);
        timeoutView.setText(getString(R.string.vip_invite_timeout, TIMEOUT));
        sendCountdownMessage(TIMEOUT);

        return dialog;
    }

    public void show(Context context, FragmentManager manager, VipUpgradeInfo vipUpgradeInfo, InviteCodeSelectedListener inviteCodeSelectedListener) {
        this.context = context;
        this.vipUpgradeInfo = vipUpgradeInfo;
        List<String> inviteCodes = vipUpgradeInfo.getUpgradeInviterCodeList();
        this.dialogView = LayoutInflater.from(context).inflate(R.layout.vip_invite_code_view, null, false);
        recyclerView = dialogView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        Adapter adapter = new Adapter(inviteCodes);
        recyclerView.setAdapter(adapter);

        dialogView.findViewById(R.id.vip_dialog_close).setOnClickListener(v -> dismiss());
        upgradeView = dialogView.findViewById(R.id.vip_invite_upgrade);
        dialogView.findViewById(R.id.vip_invite_abandon).setOnClickListener(v -> dismiss());
        // Ignored until a code is chosen; reporting the choice does not dismiss the dialog itself.
        upgradeView.setOnClickListener(v -> {
            if (selectedPosition == -1) {
                return;
            }
            if (inviteCodeSelectedListener != null) {
                String inviteCode = adapter.getSelectedInviteCode();
                inviteCodeSelectedListener.onInviteCodeSelected(inviteCode);
            }
        });
        TextView currentCodeView = dialogView.findViewById(R.id.vip_invite_current_code);
        currentCodeView.setText("当前邀请码: " + vipUpgradeInfo.getInviterCode());
        // The FragmentManager creates the dialog later, after all the fields above are set.
        super.show(manager, "invite code");
    }

    @Override
    public Context getContext() {
        if (context != null) {
            return context;
        }
        return super.getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending ticks are removed so that no message updates views after they are destroyed.
        countdownHandler.removeMessages(WHAT_COUNT_DOWN);
    }

    private void sendCountdownMessage(int time) {
        // Clearing first keeps at most one tick pending, even if this is called twice.
        countdownHandler.removeMessages(WHAT_COUNT_DOWN);
        Message message = countdownHandler.obtainMessage(WHAT_COUNT_DOWN);
        message.arg1 = time;
        countdownHandler.sendMessageDelayed(message, 1000);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == WHAT_COUNT_DOWN) {
            // Starting at 180, the label reads 179 after one second and 0 after 180 seconds. Tick
            // 181 (time -1) still shows 0, and tick 182 (time -2) swaps the tips and buttons for
            // the expiry notice and sends no further message.
            int time = msg.arg1 - 1;
            int shownTime = time < 0 ? 0 : time;
            timeoutView.setText(getString(R.string.vip_invite_timeout, shownTime));
            if (time <= -2) {
                dialogView.findViewById(R.id.vip_invite_tips).setVisibility(View.GONE);
                dialogView.findViewById(R.id.vip_invite_btns).setVisibility(View.GONE);
                dialogView.findViewById(R.id.vip_invite_expire).setVisibility(View.VISIBLE);
            } else {
                sendCountdownMessage(time);
            }
            return true;
        }
        return false;
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Never null; a null list becomes an empty grid.
         */
        private List<String> data;

        public Adapter(List<String> data) {
            this.data = data;
            if (data == null) {
                this.data = new ArrayList<>();
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return ViewHolder.createViewHolder(context, parent, R.layout.vip_invite_code_item);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView itemView = (TextView) holder.itemView;
            itemView.setText(data.get(position));
            // The chosen cell uses the highlight colours and every other cell the normal ones, so
            // recycled cells show the current choice.
            itemView.setBackgroundColor(Color.parseColor(position == selectedPosition ? "#F2CA8D" : "#2A2C36"));
            itemView.setTextColor(Color.parseColor(position == selectedPosition ? "#1A1A1A" : "#C4A06C"));
            // A tap records the position bound here, resets every visible cell to the normal
            // colours and highlights this one, instead of rebinding through notify.
            itemView.setOnClickListener(v -> {
                selectedPosition = position;
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child instanceof TextView) {
                        child.setBackgroundColor(Color.parseColor("#2A2C36"));
                        ((TextView) child).setTextColor(Color.parseColor("#C4A06C"));
                    }
                }
                itemView.setBackgroundColor(Color.parseColor("#F2CA8D"));
                itemView.setTextColor(Color.parseColor("#1A1A1A"));
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public String getSelectedInviteCode() {
            // Called only after the upgrade click has checked that selectedPosition is not -1.
            return data.get(selectedPosition);
        }
    }

    public interface InviteCodeSelectedListener {

        void onInviteCodeSelected(String inviteCode);
    }
}
