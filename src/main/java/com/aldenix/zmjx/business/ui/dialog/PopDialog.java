/*
 * Base for full-width pop-up dialogs. show inflates a shared frame and the subclass's content
 * view, binds it, and adds the fragment to the given manager. onCreateDialog then wraps that frame
 * in an AlertDialog and wires up the close button. The order matters: onCreateDialog needs the
 * frame that show built, and without it the dialog dismisses itself. A PopDialogService can block
 * every pop-up, and dismiss can send a bridge command once the dialog closes.
 */
package com.aldenix.zmjx.business.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import chao.android.tools.bybirdbridge.BridgeHelper;
import chao.android.tools.bybirdbridge.BridgeRequestImpl;
import chao.java.tools.servicepool.ServicePool;

import com.aldenix.baseservices.ENV;
import com.aldenix.baseservices.utils.ReflectUtil;
import com.aldenix.zmjx.business.R;
import com.aldenix.zmjx.business.live.base.CommonViewModel;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * pop dialog 是用于展示弹窗的类。
 * <pre>
 * {@code
 *
 *   MyPopDialog dialog = new MyPopDialog();
 *   dialog.show(getContext(), getSupportFragmentManager());
 *
 * }
 * </pre>
 */
public abstract class PopDialog extends RouterViewDialog {
    private static final String TAG = "PopDialog";

    private View dialogView;
    /**
     * The frame from pop_dialog_parent that contains the close button; it stays null until show
     * runs, and onCreateDialog treats null as never shown.
     */
    private ViewGroup dialogParent;
    /**
     * Set by show or onAttach, so getContext works even before the fragment is attached.
     */
    private Context context;
    private View.OnClickListener closeListener;
    private boolean hideCloseView;
    private CommonViewModel viewModel;
    /**
     * A bridge URI that dismiss sends; null or empty sends nothing.
     */
    private String dismissCommand;

    protected PopDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (this.context == null) {
            this.context = getContext();
        }

        // Reached when show never built the frame, for example after the fragment was recreated.
        // The fragment is closed and a bare Dialog is returned, because this method must not
        // return null.
        if (this.context == null || dialogParent==null) {
            dismiss();
            return new Dialog(this.context);
        }

        AlertDialog dialog = new AlertDialog.Builder(this.context)
                .setView(dialogParent)
                .create();

        // The close view comes from the shared frame, so every subclass gets one. A listener set
        // through setCloseListener replaces the default dismiss.
        final View closeView = dialogParent.findViewById(R.id.pop_dialog_close);
        closeView.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClick(v);
            } else {
                dismiss();
            }
        });
        if (hideCloseView) {
            closeView.setVisibility(View.GONE);
        }

        // Without an activity the screen width is unknown, so the dialog keeps its default size
        // and stays cancelable.
        if (getActivity() == null) {
            return dialog;
        }

        // Back presses and outside taps no longer cancel the dialog, so it closes only through the
        // close view or through code that calls dismiss.
        setCancelable(false);

        /**
         setCancelable方法，也就是当这个属性为false时，点击物理返回键和触摸窗口外部，对话框都不能取消！
         当这个属性为true时，点击物理返回键和触摸窗口外部，对话框都能取消！
         默认情况下，这个属性的值是true.
         setCanceledOnTouchOutside 方法，它和上面那个属性不同的是，不能影响点击物理返回键时，对话框的取消！
         所以只有setCancelable（true）时，这个方法的设置才能够生效！如果是setCancelable（false），那么设置这个属性为false或true，
         都不会影响点击物理返回键时，对话框的取消！
         */
        DisplayMetrics dm = new DisplayMetrics();
        // The screen width measured here is applied in the show listener, which keeps whatever
        // height the window already has.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 定义dialog显示的大小,宽度充满屏幕
        dialog.setOnShowListener((d) -> dialog.getWindow().setLayout(dm.widthPixels, dialog.getWindow().getAttributes().height));
        // A transparent window background leaves only the inflated views visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return dialog;
    }

    public void show(Context context, FragmentManager manager) {
        // Uses the class name as the fragment tag, so two dialogs of the same class share a tag.
        show(context, manager, getClass().getName());
    }

    @Override
    public void show(Context context, FragmentManager manager, String path) {

        /*************************一键去除弹窗，统一拦截************************************/
        PopDialogService popDialogService = ServicePool.getService(PopDialogService.class);
        // Checked before anything is inflated, so a blocked dialog builds no views and is never
        // added.
        if (popDialogService.disablePopup()) {
            ENV.logger.e(TAG, "show pop dialog has been intercepted.");
            return;
        }

        if (context == null) {
            return;
        }
        this.context = context;

        // A new frame is inflated on every call, so a second show rebuilds all views from scratch.
        LayoutInflater inflater = LayoutInflater.from(context);
        dialogParent = (ViewGroup) inflater
                .inflate(R.layout.pop_dialog_parent, null, false);
        dialogView = createDialogView(inflater, dialogParent);
        // onBindView runs before the null check, so a subclass whose createDialogView returns null
        // receives null here.
        onBindView(dialogView);

        if (dialogView == null) {
            return;
        }
        // Index 0 places the content before the frame's existing children, so views already in the
        // frame, such as the close button, draw over it.
        dialogParent.addView(dialogView, 0);

        // The views are built, but nothing is added to an activity that is finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // 通过反射将 DialogFragment 标记为由自身显示
        try {
            // DialogFragment's own show sets these two flags. Setting them here makes dismiss
            // behave as if that show had been used. A field that cannot be found is skipped.
            Field mDismissed = ReflectUtil.getField(DialogFragment.class, "mDismissed");
            if (mDismissed != null) mDismissed.set(this, false);
            Field mShownByMe = ReflectUtil.getField(DialogFragment.class, "mShownByMe");
            if (mShownByMe != null) mShownByMe.set(this, true);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // A new view model per show, tied to this fragment's lifecycle; getViewModel returns null
        // before the first show.
        viewModel = new CommonViewModel();
        getLifecycle().addObserver(viewModel);

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, path);
        // Allowing state loss lets show run after the host has saved its state, but the add can
        // then be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 创建弹窗内的子View
     */
    protected View createDialogView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the frame only supplies layout params, and show adds the view
        // itself at index 0.
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected abstract int getLayoutId();

    protected abstract void onBindView(final View dialogView);

    public <T extends View> T findViewById(int resId) {
        // Returns null until show has created the content, and searches only the content, not the
        // close view in the frame.
        T t = null;
        if (dialogView != null) {
            t = dialogView.findViewById(resId);
        }
        return t;
    }

    public void setCloseListener(View.OnClickListener onClickListener) {
        closeListener = onClickListener;
    }

    @Override
    public Context getContext() {
        return this.context != null ? this.context : super.getContext();
    }

    public void hideCloseView(boolean hideCloseView) {
        this.hideCloseView = hideCloseView;
    }

    public CommonViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void dismiss() {
        // A fragment not yet added has nothing to remove, so the dismiss command is not sent in
        // that case either.
        if (getFragmentManager() == null) {
            // 尚未关联 FragmentManager 时不处理
            return;
        }
        dismissAllowingStateLoss();
        if (!TextUtils.isEmpty(dismissCommand)) {
            // Sent after dismissal is requested, using whatever activity the fragment still has at
            // that moment.
            BridgeHelper.messageToApp(getActivity(), new BridgeRequestImpl(Uri.parse(dismissCommand)), null);
        }
    }

    public void setDismissCommand(String dismissCommand) {
        this.dismissCommand = dismissCommand;
    }

    private static Map<String, String> parseUri2Map(Uri uri) {
        Set<String> params = uri.getQueryParameterNames();
        Map<String, String> map = new HashMap<>();
        for (String s : params) {
            // getQueryParameter gives only the first value, so a repeated name maps to its first
            // occurrence.
            String queryParameter = uri.getQueryParameter(s);
            map.put(s, queryParameter);
        }
        return map;
    }
}
