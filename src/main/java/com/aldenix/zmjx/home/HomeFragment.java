package com.aldenix.zmjx.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.aldenix.zmjx.home.ui.BaseHomeFragment;
import com.aldenix.zmjx.home.viewmodel.HomeViewModel;

/**
 * The home tab (position 0 of MainFragmentAdapter): the home shell with its plain view model.
 */
public class HomeFragment extends BaseHomeFragment<HomeViewModel> {

    public static Fragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
