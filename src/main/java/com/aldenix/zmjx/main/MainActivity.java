/*
 * Hosts the five main pages in a ViewPager driven by a customized bottom navigation bar. Creation
 * builds the bar, reads the incoming intent into a PushForward that picks the starting tab, and
 * checks for upgrades. It also fetches the user's relationId when the user is logged in but none
 * is cached. The same forward handling runs again for each new intent. Tabs 1 to 4 need the
 * login_stats flag; without it, a tap starts login with a deep link back to that tab. Back presses
 * exit only when two arrive within two seconds.
 */
package com.aldenix.zmjx.main;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import butterknife.BindView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.baseservices.ENV;
import com.aldenix.thirdparty.alibc.AlibcManager;
import com.aldenix.util.DensityUtils;
import com.aldenix.util.DeviceUtil;
import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.widget.tab.BottomNavigationViewEx;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.appversion.VersionHelper;
import com.aldenix.zmjx.business.AppConstant;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.msg.model.NotifyInfoModel;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.rn.preload.RNPreloadFragment;
import com.aldenix.zmjx.utils.LoginHelper;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;
import com.aldenix.zmjx.utils.UpdateManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 主 activity
 */
@Service(path = "/app/main")
public class MainActivity extends ZMActivity<MainViewModel> implements IService {
    @BindView(R.id.main_vp)
    MainViewPager mainVp;
    @BindView(R.id.main_bottom)
    BottomNavigationViewEx bnve;


    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows it.
     */
    private long exitTime = 0;
    /**
     * Kept so onDestroy can remove this forever subscription, which is not bound to the activity
     * lifecycle.
     */
    private Observer relationIdObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 尝试使用透明状态栏
        StatusBarUtil.transparencyBar(this, 90);
        initView();
        // forward must be assigned before forward() runs, because forward() reads its fields
        // without a null check.
        forward = NewPageUtil.process(this, getIntent());
        forward();
        UpdateManager.checkUpgrade();

        generateDeviceId();

        Looper.myQueue().addIdleHandler(() -> {
            return false;
        });
        tryGetUserRelationId();

        VersionHelper.checkAppVersion(this); // 检查版本
    }

    private void preloadReactNative() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("rn_preload") == null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(new RNPreloadFragment(), "rn_preload");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Computes the device id on the io scheduler, off the main thread. Here the value is only
     * logged.
     */
    private void generateDeviceId() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                Log.d("TAG", "device id : " + DeviceUtil.generageDeviceId(MCApp.appContext));
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Applies the forward target. A nonzero tab selects that tab in both bar and pager, publishes
     * subTab on LiveBus event 15 and publishes goBuy on event 35. Tab 1 with a nonzero toPosition
     * or missionsTab also publishes the whole forward on event 50. Afterwards only tab and subTab
     * are cleared to 0.
     */
    private void forward() {
        if (forward.tab != 0) {
            bnve.setCurrentItem(forward.tab);
            mainVp.setCurrentItem(forward.tab);
            LiveBus.publish(15, forward.subTab);
            LiveBus.publish(35, forward.goBuy); // 先保存要不要弹购买

            if (forward.tab == 1 && (forward.toPosition != 0 || forward.missionsTab != 0)) {
                LiveBus.publish(50, forward);
            }
            forward.tab = 0;
            forward.subTab = 0;
        } else {
            bnve.setCurrentItem(0);
            mainVp.setCurrentItem(0);
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.bindAccount();
    }

    /**
     * Target parsed by NewPageUtil.process from the latest intent, replaced on each onNewIntent.
     */
    private PushForward forward;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent; without it, process would reread the
        // intent that first launched the activity.
        setIntent(intent);
        Log.d("TAG", "main onNewIntent-----");
        forward = NewPageUtil.process(this, getIntent());
        forward();
    }

    @Override
    public void initViewObservable() {
        // Each notify list from the view model is republished on LiveBus event 8, and event 17
        // asks for a fresh notify fetch.
        viewModel.getNotifyLiveData().observe(this, new Observer<List<NotifyInfoModel>>() {
            @Override
            public void onChanged(List<NotifyInfoModel> models) {
                LiveBus.publish(8, models);
            }
        });

        LiveBus.subscribe(17, this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                viewModel.getNotifyCenter();
            }
        });

        // Event 57 is handled twice: once tied to this activity's lifecycle and once forever
        // through relationIdObserver. Both handlers re-run tryGetUserRelationId.
        LiveBus.subscribeForMulti(57, this, Void.class, o -> {
            tryGetUserRelationId();
        });

        LiveBus.subscribeForever(57, relationIdObserver = new Observer() {
            @Override
            public void onChanged(Object o) {
                ENV.logger.log(o);
                tryGetUserRelationId();
            }
        });
    }


    private void initView() {
        // Keeps up to five pages on each side of the current one alive, so switching among the
        // five tabs does not recreate them.
        mainVp.setOffscreenPageLimit(5);
        mainVp.setAdapter(new MainFragmentAdapter(getSupportFragmentManager()));

        bnve.enableItemShiftingMode(false);
        bnve.enableShiftingMode(false);
        bnve.enableAnimation(false);
        bnve.setItemIconTintList(null);
        for (int i = 0; i < bnve.getItemCount(); i++) {
            if (i != 2) {
                bnve.getIconAt(i).setTranslationY(ResourceUtils.getSize(R.dimen.qb_px_8));
            }
        }

        // Center icon sizes come from pixel dimens converted to dip: qb_px_84 for the large state
        // and qb_px_52 for the small one.
        final int iconSize = DensityUtils.px2dip(this, getResources().getDimension(R.dimen.qb_px_84));
        final int smallSize = DensityUtils.px2dip(this, getResources().getDimension(R.dimen.qb_px_52));
        bnve.setIconSizeAt(2, iconSize, iconSize);
        final ImageView iconView = bnve.getIconAt(2);
        bnve.getBottomNavigationItemView(1);

        // Walks up from the center icon and turns off child and padding clipping on every ancestor
        // below the bar itself. This lets the enlarged, raised icon draw outside its cell.
        ViewParent parent = iconView.getParent();
        while (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup.getId() == R.id.main_bottom) break;
            viewGroup.setClipChildren(false);
            viewGroup.setClipToPadding(false);
            parent = parent.getParent();
        }

        // 1: labels are always shown
        bnve.setLabelVisibilityMode(1);
        // 设置item点击事件监听器
        bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            // Last page shown by this listener. It starts at -1 so the first selection always
            // moves the pager.
            private int previousPosition = -1;

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int itemId = item.getItemId();
                final int position;
                // menu_home has no break: it refreshes the notify center and then falls into
                // default. Home and any unknown id therefore both map to page 0.
                switch (itemId) {
                    case R.id.menu_home:
                        viewModel.getNotifyCenter();
                    default:
                        position = 0;
                        break;
                    case R.id.menu_sign:
                        if (!((Boolean) SPUtils.getData("login_stats", false))) {
                            AppRouter.startLogin("zhimajx://home?tab=1");
                            return true;
                        }
                        position = 1;
                        break;
                    case R.id.menu_vip:
                        if (!((Boolean) SPUtils.getData("login_stats", false))) {
                            AppRouter.startLogin("zhimajx://home?tab=2");
                            return true;
                        }
                        position = 2;
                        break;
                    case R.id.menu_material:
                        if (!((Boolean) SPUtils.getData("login_stats", false))) {
                            AppRouter.startLogin("zhimajx://home?tab=3");
                            return true;
                        }
                        position = 3;
                        break;
                    case R.id.menu_me:
                        if (!((Boolean) SPUtils.getData("login_stats", false))) {
                            AppRouter.startLogin("zhimajx://home?tab=4");
                            return true;
                        }
                        position = 4;
                        viewModel.getNotifyCenter();
                        break;
                }

                // On any page but 2, the center icon is raised by qb_px_32 and drawn large. On
                // page 2 it returns to offset 0 and shrinks to the small size.
                if (position != 2) {
                    iconView.setTranslationY(-ResourceUtils.getSize(R.dimen.qb_px_32));
                    bnve.setIconSizeAt(2, iconSize, iconSize);
                } else {
                    if (iconView.getTranslationY() != 0) iconView.setTranslationY(0);
                    bnve.setIconSizeAt(2, smallSize, smallSize);
                }
                // Passing false jumps straight to the page without scrolling. Tapping the same tab
                // again leaves the pager alone.
                if (previousPosition != position) {
                    mainVp.setCurrentItem(position, false);
                    previousPosition = position;
                }
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.getNotifyCenter();
        // A logged-out user left on tab 1, 2, 3 or 4 is sent back to tab 0 when the activity
        // resumes.
        if (!LoginHelper.hasLogin()) {
            if (bnve.getCurrentItem() == 2 || bnve.getCurrentItem() == 4 || bnve.getCurrentItem() == 1 || bnve.getCurrentItem() == 3) {
                bnve.setCurrentItem(0);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for the back key, so exit() alone decides whether the activity
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Example: a first press at time t shows the toast and stores t. A second press at t+1500
        // finishes the activity. A press at t+2500 instead shows the toast again and restarts the
        // window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing relationIdObserver here matters because subscribeForever keeps it alive past
        // this activity's lifecycle.
        AlibcManager.destroy();
        AppConstant.launchShowCutDialog = false;
        LiveBus.removeObserver(57, relationIdObserver);
        super.onDestroy();
    }
    /**
     * Selects a tab by index from outside this class. The null check covers calls made while the
     * bar is not bound.
     */
    public void navigation2Position(int position) {
        if(bnve != null) {
            bnve.setCurrentItem(position);
        }
    }

    /**
     * Fetches the relationId only when logged in and none is cached. A non-empty reply is stored
     * and also sets hasTaoBaoAuth to true. An empty reply changes nothing, so the next trigger,
     * creation or event 57, asks again.
     */
    private void tryGetUserRelationId() {
        if (LoginHelper.hasLogin()) {
            String relationId = SPUtils.getData("relationId", "");
            if (TextUtils.isEmpty(relationId)) {
                RequestHelper.obtain(NewApi.class).getRelationId().callback(new DefaultCallback<CommonEntry<String>>() {
                    @Override
                    public void onSuccess(CommonEntry<String> stringCommonEntry) {
                        ENV.logger.log(stringCommonEntry);
                        if (!TextUtils.isEmpty(stringCommonEntry.getEntry())) {
                            SPUtils.putData("hasTaoBaoAuth", true);
                            SPUtils.putData("relationId", stringCommonEntry.getEntry());
                        }
                    }
                });
            }
        }
    }


}
