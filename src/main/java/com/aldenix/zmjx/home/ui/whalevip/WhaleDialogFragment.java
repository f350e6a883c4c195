/*
 * Base fragment that shows a subclass-chosen layout as an animated dialog over a mask. It uses a
 * shared shell layout, then in initViewBeforeKnife adds the layout from initDialogLayout to the
 * shell's root. It then starts a fade animation on the mask and a translate animation on the
 * dialog content.
 */
package com.aldenix.zmjx.home.ui.whalevip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.base.BaseViewModel;

public abstract class WhaleDialogFragment<VM extends BaseViewModel> extends BaseFragment<VM> {
    @Override
    public int initLayoutId() {
        return R.layout.whale_dialog_fragment;
    }

    @Override
    protected void initViewBeforeKnife(View view) {
        super.initViewBeforeKnife(view);
        ViewGroup root = (ViewGroup) view;
        // Inflating with attachToRoot false gives back the dialog view itself, which the animation
        // needs, while still using the root's layout params. It is added last, so it draws above
        // the mask.
        View dialogView = LayoutInflater.from(getContext()).inflate(initDialogLayout(), root, false);
        root.addView(dialogView);
        View viewById = root.findViewById(R.id.whale_dialog_mask);
        viewById.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.whale_alpha_anim));
        dialogView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.whale_translate_anim));
    }

    protected abstract int initDialogLayout();
}
