package com.aldenix.zmjx.business.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.aldenix.zmjx.business.R;
import com.aldenix.zmjx.business.live.base.BaseActivity;
import com.aldenix.zmjx.business.live.base.CommonViewModel;

/**
 * A plain screen that shows one fragment, named by class in its intent; the intent's other
 * extras become the fragment's arguments.
 */
public class FragmentContainer extends BaseActivity<CommonViewModel> {

    private static final String EXTRA_FRAGMENT_CLASS = "fragment_container.class";

    public static Intent buildContainerIntent(Context context, Class<? extends Fragment> fragmentClass) {
        return new Intent(context, FragmentContainer.class)
                .putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName());
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_container;
    }

    @Override
    public void initData() {
        // After a re-creation the fragment manager has restored the fragment already.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        String className = args.getString(EXTRA_FRAGMENT_CLASS);
        args.remove(EXTRA_FRAGMENT_CLASS);
        if (className == null) {
            finish();
            return;
        }
        Fragment fragment = Fragment.instantiate(this, className, args);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commitNow();
        // Fragments written for a pager set up the status bar when told they became visible;
        // here the fragment is the whole screen from the start.
        fragment.setUserVisibleHint(true);
    }
}
