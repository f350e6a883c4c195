/*
 * Hosts a Fragment whose class arrives in the launching Intent under the extra dialogFragment,
 * inside the dialog_activity layout, and finishes when dialog_root is tapped. onCreate must run
 * before showDialogFragment, which reads the stored class. showDialogFragment creates an instance,
 * attaches the given arguments and puts it into R.id.dialog_fragment, tagged with the class name.
 */
package com.aldenix.zmjx.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.business.live.base.BaseViewModel;

public class FragmentDialogActivity<CommonViewModel extends BaseViewModel> extends ZMActivity<CommonViewModel> {
    /**
     * Set in onCreate from the Intent; null when the extra is absent.
     */
    private Class<? extends Fragment> mFragmentClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentClass = (Class<? extends Fragment>) getIntent().getSerializableExtra("dialogFragment");

    }

    public void showDialogFragment(FragmentActivity activity, Bundle args) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // The class name doubles as the tag, so a second call while that fragment is already
            // in the manager adds nothing.
            Fragment pre = fragmentManager.findFragmentByTag(mFragmentClass.getName());
            if (pre == null) {
                try {
                    // newInstance needs a public no-argument constructor. Any failure is printed,
                    // and the fragment is then not shown.
                    Fragment fragment = mFragmentClass.newInstance();
                    fragment.setArguments(args);
                    transaction.replace(R.id.dialog_fragment, fragment, mFragmentClass.getName());
                    // Allows the commit to go ahead even after the activity has saved its state,
                    // where a plain commit would throw.
                    transaction.commitAllowingStateLoss();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_activity;
    }

    /**
     * Reached through FragmentDialogActivity_ViewBinding for clicks on dialog_root; any other id
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_root:
                this.finish();
                break;
        }
    }
}
