/*
 * Hosts the home screen: category tabs, top-bar banners and a floating advert button. Categories
 * from the view model or the HomeViewModel live data are copied into categoryModelList, which
 * CategoryAdapter pages through the ViewPager linked to the XTabLayout. LiveBus channels drive
 * three banners (prompt_view, tb_view and network_view) and share the showPromptView flag, so a
 * hidden prompt can come back after a reconnect. The floating button's slide animations are built
 * only after the first layout pass, and their state flags are shared with the two animation
 * listener classes.
 */
package com.aldenix.zmjx.home.ui;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chao.java.tools.servicepool.ServicePool;
import chao.java.tools.servicepool.annotation.Service;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.baseservices.ENV;
import com.aldenix.services.ILogger;
import com.aldenix.thirdparty.alibc.AlibcManager;
import com.aldenix.util.DensityUtils;
import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.util.Theme;
import com.aldenix.widget.TriangleDrawable;
import com.aldenix.zmjx.MCApp;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.base.NetBroadcastReceiver;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.base.decoration.DividerItemDecoration;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.SimpleCallback;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.home.entry.CategoryEntry;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.home.model.CategoryModel;
import com.aldenix.zmjx.home.ui.index.IndexFragment;
import com.aldenix.zmjx.home.ui.msg.MsgListAdapter;
import com.aldenix.zmjx.home.ui.search.SearchAdapter;
import com.aldenix.zmjx.home.viewmodel.HomeViewModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.msg.model.NotifyInfoModel;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.utils.LoginHelper;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class BaseHomeFragment<VM extends HomeViewModel> extends BaseFragment<VM> implements IndexFragment.OnBannerChangedListener {

  private static final String TAG = "BaseHomeFragment";

  @Service
  private ILogger logger = ServicePool.getService(ILogger.class);
  XTabLayout tabLayout;
  ViewPagerFixed view_pager;
  private List<CategoryModel> categoryModelList = new ArrayList<>();
  private CategoryAdapter categoryAdapter;
  LinearLayout homeTab;
  ImageView msgIcon;
  ImageView allCategoryIcon;
  View topBg;
  View prompt_view;
  TextView prompt_desc;
  TextView error_msg;
  View close_btn;
  TextView tbAuthBtn;
  View tb_view;
  View network_view;
  View noNetworkLl;
  ImageView floatingBtn;
  private Animation translateOutAnim;
  Animation translateInAnim;
  /**
   * Slide state of floatingBtn: isIn and isOut record the last finished slide, isAnimating blocks
   * new starts, and needAnimInAfterOut queues a slide-in behind a running slide-out. Both isIn and
   * isOut start false, so the first request of either kind animates.
   */
  boolean needAnimInAfterOut;
  boolean isOut;
  boolean isIn;
  boolean isAnimating;

  private NetBroadcastReceiver netBroadcastReceiver;

  /**
   * Loads categories through the view model. A non-empty list replaces the tab content and hides
   * noNetworkLl. An empty list shows noNetworkLl with the no-data text. A null list or an error
   * shows it without touching error_msg, so that view keeps its earlier text.
   */
  private void getCategory() {
    viewModel.getCategorys2(new SimpleCallback<CategoryEntry>() {
      @Override
      public void onSuccess(CategoryEntry entry) {
        List<CategoryModel> entry1 = entry.getEntry();
        if (entry1 != null){
          if (entry1.size() > 0){
            // The list is refilled in place because CategoryAdapter was built on this same list
            // instance in initData.
            categoryModelList.clear();
            categoryModelList.addAll(entry1);
            setupFragments(categoryModelList);
            categoryAdapter.notifyDataSetChanged();
            noNetworkLl.setVisibility(View.GONE);
          }else {
            noNetworkLl.setVisibility(View.VISIBLE);
            error_msg.setText("暂无数据");
          }

        }else {
          noNetworkLl.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onError(Throwable e) {
        noNetworkLl.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Switches the status bar to light mode each time the fragment becomes visible; the activity
   * check skips this while detached.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser && getActivity() != null){
      StatusBarUtil.StatusBarLightMode(getActivity());
    }
    Log.d("TAG", "setUserVisibleHint:"+isVisibleToUser);
  }

  @Override
  public void initParam() {
    if (getContext() == null){
      return;
    }
  }

  @Override
  public int initLayoutId() {
    return R.layout.home_page;
  }

  /**
   * The adapter must exist before getCategory runs, because the category callback calls
   * setupFragments and notifyDataSetChanged on it.
   */
  @Override
  public void initData() {
    super.initData();
    showPrivacyDialog();
    initMsgPop();
    // 使用适配器将ViewPager与Fragment绑定在一起
    categoryAdapter = new CategoryAdapter(getChildFragmentManager(), categoryModelList, this);
    view_pager.setAdapter(categoryAdapter);
    // 将TabLayout与ViewPager绑定在一起
    tabLayout.setupWithViewPager(view_pager);
    // On every tab change the index fragment is asked to report its banner state again;
    // onBannerChanged applies banner colours only while tab 0 is selected.
    tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(XTabLayout.Tab tab) {
        if (categoryAdapter != null && categoryAdapter.indexFragment != null) {
          categoryAdapter.indexFragment.bannerStatusChanged();
        }
      }

      @Override
      public void onTabUnselected(XTabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(XTabLayout.Tab tab) {

      }
    });
    getCategory();
    // Without an app login this shows an error and routes to login. With an Alibc session it opens
    // the URL directly; otherwise it runs the Alibc login first and opens the URL only on success,
    // merely logging a failure. tbUrl is final so the login callback can reuse it.
    tbAuthBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final String tbUrl = AlibcManager.getTbAuthorUrl(MCApp.TB_AUTHOR_URL_SUFFIX);
        if (LoginHelper.hasLogin()) {
          if (AlibcManager.checkLogin()) {
            AlibcManager.openByUrl(getActivity(), tbUrl);
          } else {
            AlibcManager.login(new AlibcManager.TBLoginCallback() {
              @Override
              public void onSuccess() {
                AlibcManager.openByUrl(getActivity(), tbUrl);
              }

              @Override
              public void onFailure(int code, String msg) {
                ENV.logger.e(TAG, "alibc login failed:" + msg);
              }
            });
          }
        } else {
          showError( "请选登录，才能进行淘宝授权！");
          AppRouter.startLogin();
        }
      }
    });

    // Closing the prompt clears showPromptView, so a later reconnect on channel 22 will not bring
    // it back. tb_view is then revealed only for a logged-in user whose hasTaoBaoAuth flag is
    // still false.
    close_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        prompt_view.setVisibility(View.GONE);
        showPromptView = false;
        if (!SPUtils.getData("hasTaoBaoAuth",false) && LoginHelper.hasLogin()){
          tb_view.setVisibility(View.VISIBLE);
        }
      }
    });

    registerBroadCast();
  }

  /**
   * The receiver instance is reused across calls, and onDestroy unregisters it.
   */
  private void registerBroadCast() {
    if (netBroadcastReceiver == null){
      netBroadcastReceiver = new NetBroadcastReceiver();
    }
    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    getContext().registerReceiver(netBroadcastReceiver, filter);
  }

  private void unRegisterBroadCast(){
    if (netBroadcastReceiver != null){
      getContext().unregisterReceiver(netBroadcastReceiver);
    }

  }

  /**
   * Hands the list to the adapter and returns whatever index fragment the adapter holds
   * afterwards; subclasses may override this.
   */
  protected IndexFragment setupFragments(List<CategoryModel> categoryModelList) {
    categoryAdapter.setList(categoryModelList);
    return categoryAdapter.indexFragment;
  }

  @Override
  public void initViewObservable() {
    // Handles pushed category lists the same way as the getCategory callback.
    viewModel.getCategoryListLiveData()
        .observe(this, categoryModelList -> {
          if (categoryModelList != null){
            if (categoryModelList.size() > 0){
              this.categoryModelList.clear();
              this.categoryModelList.addAll(categoryModelList);
              setupFragments(this.categoryModelList);
              categoryAdapter.notifyDataSetChanged();
              noNetworkLl.setVisibility(View.GONE);
            }else {
              noNetworkLl.setVisibility(View.VISIBLE);
              error_msg.setText("暂无数据");
            }

          }else {
            noNetworkLl.setVisibility(View.VISIBLE);

          }

        });
    // Hides tb_view only when the token call succeeded and the stored hasTaoBaoAuth flag is
    // already true.
    viewModel.getTokenLiveData().observe(this, isSuccess -> {
      if (isSuccess && SPUtils.getData("hasTaoBaoAuth",false)) {
        tb_view.setVisibility(View.GONE);
      }
    });
    // Keeps a copy of the notification list for showMsgPop. A null or empty update leaves the
    // previous copy unchanged, and the list is created lazily on the first non-empty update.
    LiveBus.subscribeForMulti(8, this, List.class, notifyInfoModels -> {
      if (notifyInfoModels != null && notifyInfoModels.size() > 0) {
        if (notifyInfoModelList == null) {
          notifyInfoModelList = new ArrayList<>(5);
        } else {
          notifyInfoModelList.clear();
        }
        notifyInfoModelList.addAll(notifyInfoModels);
      }
    });

    LiveBus.subscribe(10, this, String.class, new Observer<String>() {
      @Override
      public void onChanged(String message) {
        if (TextUtils.isEmpty(message)) {
          return;
        }
        prompt_desc.setText(message);

        // Marquee scrolling runs only on a single-line TextView that is selected, which is why
        // these settings are applied together.
        prompt_desc.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        prompt_desc.setSingleLine(true);
        prompt_desc.setSelected(true);
        prompt_desc.setFocusable(true);
        prompt_desc.setFocusableInTouchMode(true);
        // The prompt replaces tb_view, but while network_view is showing it stays hidden.
        if (tb_view.getVisibility() == View.VISIBLE) {
          tb_view.setVisibility(View.GONE);
        }
        if (network_view.getVisibility() != View.VISIBLE) {
          prompt_view.setVisibility(View.VISIBLE);
        }
        // Set even when the prompt stays hidden, so channel 22 can show it once the network
        // returns.
        showPromptView = true;
        // the prompt is shown only once, so this observer unsubscribes itself
        LiveBus.removeObserver(10, this);
      }
    });

    // Connectivity changes. On reconnect, the prompt comes back if showPromptView is set;
    // otherwise tb_view is shown if the user is unauthorised and logged in. Example: with the
    // prompt visible, a disconnect hides it and sets the flag. A second disconnect finds
    // network_view already visible and keeps the flag. A reconnect then shows the prompt again.
    LiveBus.subscribe(22,this,Boolean.class,(isConnect)->{
      if (isConnect){
        network_view.setVisibility(View.GONE);
        if (showPromptView){
          prompt_view.setVisibility(View.VISIBLE);
        }else {
          if (!SPUtils.getData("hasTaoBaoAuth",false) && LoginHelper.hasLogin()){
            tb_view.setVisibility(View.VISIBLE);
          }
        }
      }else {
        if (prompt_view.getVisibility() == View.VISIBLE) {
          prompt_view.setVisibility(View.GONE);
          showPromptView = true;
        }else if (network_view.getVisibility() != View.VISIBLE) {
          showPromptView = false;
        }
        if (tb_view.getVisibility() == View.VISIBLE) {
          tb_view.setVisibility(View.GONE);
        }
        network_view.setVisibility(View.VISIBLE);
      }
      Log.d("TAG", "connectivity change-----"+isConnect);
    });

    // Unlike channel 22, this shows tb_view without a login check whenever hasTaoBaoAuth is false,
    // then repeats the privacy-agreement check.
    LiveBus.subscribeForMulti(43,this, Void.class,(v)->{
      if (!SPUtils.getData("hasTaoBaoAuth",false)) {
        tb_view.setVisibility(View.VISIBLE);
      }
      showPrivacyDialog();

    });

    LiveBus.subscribeForMulti(44, this, Void.class, v -> {
      tb_view.setVisibility(View.GONE);
    });

    // "normal" restores the transparent header with dark icons and text. Any other state paints
    // topBg with getThemeColor(), which must be a string Color.parseColor accepts, such as
    // "#RRGGBB", and switches to white icons and text.
    LiveBus.subscribe(53, this, Theme.ThemeMsg.class, (themeEvent) -> {

      if (themeEvent == null) {
        return;
      }
      if ("normal".equals(themeEvent.getThemeState())) {
        topBg.setBackgroundColor(Color.TRANSPARENT);
        allCategoryIcon.setImageResource(R.drawable.category_all);
        msgIcon.setImageResource(R.drawable.home_head_message);
        tabLayout.setTabTextColors(Color.parseColor("#8B8B8B"), Color.BLACK);
        tabLayout.setSelectedTabIndicatorColor(Color.BLACK);
      } else {
        topBg.setVisibility(View.VISIBLE);
        topBg.setBackgroundColor(Color.parseColor(themeEvent.getThemeColor()));
        allCategoryIcon.setImageResource(R.drawable.category_all_white);
        msgIcon.setImageResource(R.drawable.home_head_message_white);
        tabLayout.setTabTextColors(Color.parseColor("#F4F4F4"), Color.WHITE);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
      }
    });
    // Posted so it runs after layout, when screen positions and widths are real. topBg is
    // stretched to the tab bar's bottom edge on screen; for example, a bar at y=60 that is 120 px
    // tall gives a height of 180. The slide distance is the button width, which reads 0 before
    // layout. Until this runs, both animations are null and channel 56 is ignored.
    homeTab.post(() -> {
      if (homeTab == null || topBg == null) {
        return;
      }
      int[] pos = new int[2];
      homeTab.getLocationOnScreen(pos);
      ViewGroup.LayoutParams params = topBg.getLayoutParams();
      params.height = pos[1] + homeTab.getHeight();
      topBg.setLayoutParams(params);

      translateOutAnim = new TranslateAnimation(0, floatingBtn.getWidth(), 0, 0);
      translateOutAnim.setDuration(200);
      translateOutAnim.setFillEnabled(true);
      // Fill-after keeps the button at its end offset after the animation stops.
      translateOutAnim.setFillAfter(true);
      translateInAnim = new TranslateAnimation(floatingBtn.getWidth(), 0, 0, 0);
      translateInAnim.setDuration(200);
      translateInAnim.setFillEnabled(true);
      translateInAnim.setFillAfter(true);
      // The listeners write the end state back into this fragment's slide flags.
      translateInAnim.setAnimationListener(new TranslateInAnimationListener(this));
      translateOutAnim.setAnimationListener(new TranslateOutAnimationListener(this));
    });
    // An advert without a model, an image URL or a link makes the button INVISIBLE, so it keeps
    // its layout space. A click opens the link of the model that was last delivered.
    LiveBus.subscribe(55, this, AdverstPlacementModel.class, (model) -> {
      if (floatingBtn == null) {
        return;
      }
      if (model == null || TextUtils.isEmpty(model.getImgUrl()) || TextUtils.isEmpty(model.getLink())) {
        floatingBtn.setVisibility(View.INVISIBLE);
        return;
      }
      floatingBtn.setVisibility(View.VISIBLE);
      ImageLoader.displayImage(floatingBtn, model.getImgUrl());
      floatingBtn.setOnClickListener(v -> {
        NewPageUtil.pushPage(getContext(), model.getLink());
      });
    });
    // true slides out unless the button is already out or animating. false slides in unless it is
    // already in. A false that arrives during an animation sets needAnimInAfterOut, and
    // TranslateOutAnimationListener then starts the slide-in when the slide-out ends. A true that
    // arrives during any animation is dropped.
    LiveBus.subscribe(56, this, Boolean.class, (slideOut) -> {
      if (floatingBtn == null || floatingBtn.getVisibility() != View.VISIBLE || slideOut == null || translateOutAnim == null || translateInAnim == null) {
        return;
      }
      if (slideOut) {
        if (isOut || isAnimating) {
          return;
        }
        isAnimating = true;
        floatingBtn.startAnimation(translateOutAnim);
      } else {
        if (isIn || isAnimating) {
          if (isAnimating) {
            needAnimInAfterOut = true;
          }
          return;
        }
        isAnimating = true;
        floatingBtn.startAnimation(translateInAnim);
      }
    });

  }

  /**
   * Shows a new privacy dialog on each call until "agreementFlag" is stored as true; it is called
   * from initData and channel 43.
   */
  private void showPrivacyDialog() {
    if (!SPUtils.getData("agreementFlag", false)){
      PrivacyDialog privacyDialog = new PrivacyDialog();
      privacyDialog.show(getActivity(),getFragmentManager());
    }
  }

  private SearchAdapter searchAdapter;


  public SearchAdapter getSearchAdapter() {
    return searchAdapter;
  }

  /**
   * Dispatches header clicks by view id and ignores any other id. The message icon passes the list
   * copied from channel 8, which stays null until a non-empty update arrives.
   */
  void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.home_category_all:
        AppRouter.showSecondaryCategory(getActivity());
        break;
      case R.id.home_head_message:
        showMsgPop(view, notifyInfoModelList);
        break;
      case R.id.no_network_tv:
        getCategory();
        break;
      case R.id.home_head_search:
        NewPageUtil.pushRN(getActivity(), "search");
        break;
    }
  }
  private void showLocationPermissionDialog() {
    if (getContext() == null){
      return;
    }
    new AlertDialog.Builder(getContext())
        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        })
        .setCancelable(true)
        .setMessage("定位服务未开启，请您到『设置--应用--权限管理--惠鲸』开启\"位置信息\"权限")
        .show();
  }

  private EasyPopup mListPop;

  /**
   * Built once in initData and reused by every showMsgPop call. Its width is the screen width
   * minus the qb_px_56 dimension.
   */
  private void initMsgPop() {
    int width = (int) getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.qb_px_56);

    mListPop = new EasyPopup(getActivity())
        .setContentView(R.layout.msg_pop)
        .setWidth(width)
        .setHeight(getResources().getDimensionPixelSize(R.dimen.qb_px_720))
        .setAnimationStyle(R.style.home_list_pop)
        .setBackgroundDimEnable(true)
        .setFocusAndOutsideEnable(true)
        .setOnViewListener(new EasyPopup.OnViewListener() {
          @Override
          public void initViews(View view, EasyPopup popup) {
            View arrow = view.findViewById(R.id.v_arrow);
            arrow.setBackground(new TriangleDrawable(12, Color.parseColor("#EAEAEA")));
          }
        })
        .apply();
  }

  /**
   * Requires an app login, otherwise routes to login. The unread label sums getNotReadNum over the
   * list; for example, counts 3 and 2 give 5. With a null list the label keeps its previous text.
   * A new adapter is set on each opening.
   */
  public void showMsgPop(View anchorView, List<NotifyInfoModel> notifyInfoModelList) {
    if (!LoginHelper.hasLogin()) {
      AppRouter.startLogin();
      return;
    }
    mListPop.showAtAnchorView(anchorView, 2, 1, getResources().getDimensionPixelSize(R.dimen.qb_px_45), getResources().getDimensionPixelSize(R.dimen.qb_px_20));
    TextView notReadText = mListPop.findViewById(R.id.not_read_num);
    if (notifyInfoModelList != null) {
      int totalNum = 0;
      for (NotifyInfoModel notifyInfoModel : notifyInfoModelList) {
        totalNum += notifyInfoModel.getNotReadNum();
      }
      notReadText.setText(totalNum + "条未读");
    }


    mListPop.findViewById(R.id.bottom_bar).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NewPageUtil.pushRN(getActivity(), "msgPage");
        mListPop.dismiss();
      }
    });


    RecyclerView recyclerView = mListPop.findViewById(R.id.recycler_view);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    // The popup keeps the same list, so the divider is added only on the first opening.
    if (recyclerView.getLayoutManager() == null) {
      recyclerView.addItemDecoration(
          new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, Color.parseColor("#E1E1E1"), DensityUtils.dip2px(getActivity(), 1)));
    }

    recyclerView.setLayoutManager(layoutManager);
    MsgListAdapter adapter = new MsgListAdapter(getActivity(), R.layout.msg_list_item, notifyInfoModelList);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View itemView, ViewHolder holder, int position) {
        // Reads from the same list the adapter was given, so positions match. Key 5 opens its own
        // page; every other key is passed on as messageType.
        NotifyInfoModel notifyInfoModel = notifyInfoModelList.get(position);
        if (5 == notifyInfoModel.getKey()) {
          NewPageUtil.pushRN(getActivity(), "issueNotifyPage");
        } else {
          Bundle bundle = new Bundle();
          bundle.putInt("messageType", notifyInfoModel.getKey());
          NewPageUtil.pushRN(getActivity(), "notifyPage", bundle);
        }
        mListPop.dismiss();
      }

      @Override
      public boolean onItemLongClick(View view, ViewHolder holder, int position) {
        return false;
      }
    });
  }

  /**
   * True while the prompt should be shown whenever network_view is not. Channel 10 sets it, and
   * the close button and channel 22 clear it.
   */
  private boolean showPromptView;

  @Override
  public void onResume() {
    super.onResume();
    // Posted to the current thread's looper, so the light status bar is applied after the resume
    // work queued ahead of it.
    new Handler().post(()->{
      if (getActivity() != null){
        StatusBarUtil.StatusBarLightMode(getActivity());
      }

    });
    // tb_view shows only for a logged-in user who is not yet authorised and has no visible prompt.
    // An INVISIBLE prompt still falls to the hiding branch.
    if (SPUtils.getData("hasTaoBaoAuth", false)) {
      tb_view.setVisibility(View.GONE);
    } else if (View.GONE == prompt_view.getVisibility() && LoginHelper.hasLogin()){
      tb_view.setVisibility(View.VISIBLE);
    }else {
      tb_view.setVisibility(View.GONE);
    }
    // Asks the server again while the local flag is false; a true answer is persisted so later
    // resumes skip this request.
    if (!SPUtils.getData("hasTaoBaoAuth",false) && LoginHelper.hasLogin()){
      RequestHelper.obtain(NewApi.class).getTaoBaoAuth()
          .callback(getViewModel(), new DefaultCallback<CommonEntry<Boolean>>(){

            @Override
            public void onSuccess(CommonEntry<Boolean> entry) {
              Boolean entry1 = entry.getEntry();
              if (entry1){
                SPUtils.putData("hasTaoBaoAuth",true);
                tb_view.setVisibility(View.GONE);
              }
            }
          });
    }
  }

  /**
   * Unregisters the connectivity receiver before the base class tears the fragment down.
   */
  @Override
  public void onDestroy() {
    unRegisterBroadCast();
    super.onDestroy();
  }

  private List<NotifyInfoModel> notifyInfoModelList;

  /**
   * The banner's colours apply only when the banner supplies one and the first tab is selected;
   * otherwise a fixed default colour pair is used.
   */
  @Override
  public void onBannerChanged(boolean isBannerColor, String themeColor, String homeTextColor) {
    if (isBannerColor && tabLayout != null && tabLayout.getSelectedTabPosition() == 0) {
      setHeadTheme(themeColor, homeTextColor);
    } else {
      setHeadTheme("#FF9C1A", "#FF6116");
    }
  }

  private void setHeadTheme(String themeColor, String homeTextColor) {
  }

  /**
   * Stops any slide still running on the button before the view is destroyed.
   */
  @Override
  public void onDestroyView() {
    if (floatingBtn != null) {
      floatingBtn.clearAnimation();
    }
    super.onDestroyView();
  }
}
