/*
 * Base DialogFragment for popups whose content sits inside a shared parent layout with a close
 * button. Callers must use show(Context, FragmentManager...) rather than the framework show. It
 * stores the context, inflates the parent and the subclass view, lets onBindView fill that view,
 * sets the fragment's internal shown flags and adds the fragment. onCreateDialog then places the
 * parent in an AlertDialog, wires the close button, and stretches the dialog to screen width on a
 * transparent background.
 */
package com.aldenix.zmjx.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldenix.baseservices.utils.ReflectUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.home.ui.vip.CommonViewModel;

import java.lang.reflect.Field;

public abstract class PopDialog extends DialogFragment {

    /**
     * Built in show and required by onCreateDialog, which dismisses the fragment when it is
     * missing.
     */
    private ViewGroup dialogParent;
    private View dialogView;
    /**
     * Read only in onCreateDialog, so hideCloseView must be called before the dialog is created.
     */
    private boolean hideCloseView;

    private View.OnClickListener closeListener;

    private Context context;

    /**
     * Created on each show call that reaches the transaction and registered on this fragment's
     * lifecycle; null before that.
     */
    private CommonViewModel viewModel;

    protected PopDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (this.context == null) {
            context = getContext();
        }

        Context context = this.context;
        // Without the parent from show there is no content, so the fragment dismisses itself and
        // returns a bare placeholder Dialog.
        if (context == null || dialogParent == null) {
            dismiss();

            return new Dialog(this.context);
        }

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dialogParent)
                .create();

        View view = dialogParent.findViewById(R.id.pop_dialog_close);
        // A custom closeListener replaces the default dismiss entirely, so it must dismiss the
        // dialog itself if needed.
        view.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClick(v);
            } else {
                dialog.dismiss();
            }
        });

        if (hideCloseView) {
            view.setVisibility(View.GONE);
        }

        // With no host Activity, the dialog is returned without the non-cancelable flag,
        // full-width layout or transparent background.
        if (getActivity() == null) {
            return dialog;
        }

        setCancelable(false);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Once the dialog shows, the width is forced to the screen's pixel width and the window's
        // current height is kept.
        dialog.setOnShowListener((d) -> dialog.getWindow().setLayout(
                dm.widthPixels,
                dialog.getWindow().getAttributes().height));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    public void show(Context context, FragmentManager manager) {
        show(context, manager, this.getClass().getName());
    }

    public void show(Context context, FragmentManager manager, String tag) {
        if (context == null) return;
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        dialogParent = (ViewGroup) inflater.inflate(R.layout.pop_dialog_parent, null, false);
        dialogView = createDialogView(inflater, dialogParent);

        // onBindView runs before the null check and before the fragment is attached, so it may
        // receive null and sees only arguments set beforehand.
        onBindView(dialogView);

        if (dialogView == null) return;
        // Index 0 places the content before the parent's own children, such as the close button.
        dialogParent.addView(dialogView, 0);

        // A finishing Activity gets no fragment transaction, though the views are already built.
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;

        try {
            // DialogFragment.show normally sets these private flags; because the fragment is added
            // directly, they are set by reflection, and any field not found is skipped.
            Field mDismissed = ReflectUtil.getField(DialogFragment.class, "mDismissed");
            if (mDismissed != null) {
                mDismissed.set(this, false);
            }
            Field mShownByMe = ReflectUtil.getField(DialogFragment.class, "mShownByMe");
            if (mShownByMe != null) {
                mShownByMe.set(this, true);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        viewModel = new CommonViewModel();
        getLifecycle().addObserver(viewModel);

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    protected View createDialogView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getLayoutId(), parent, false);
    }

    /**
     * Searches only the subclass content view, not the parent, and returns null before show has
     * inflated it.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        if (dialogView == null) return null;
        return dialogView.findViewById(id);
    }

    protected abstract int getLayoutId();
    protected abstract void onBindView(View contentView);

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    @Nullable
    @Override
    public Context getContext() {
        return context != null ? context : super.getContext();
    }

    public void hideCloseView(boolean hide) {
        hideCloseView = hide;
    }

    public CommonViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void dismiss() {
        // All dismissals, including the placeholder path in onCreateDialog, allow state loss.
        dismissAllowingStateLoss();
    }
}
