/*
 * Drives a user's own account page: it shows profile, earnings, fan count, adverts, task progress
 * and an unread-notice banner, and routes taps on its many entries to other pages. refresh()
 * starts two independent loads. One is the view model's profile fetch, whose observers then chain
 * the profit, fans and advert fetches. The other is a direct task-summary request whose callback
 * fills the progress views. Results land in the view fields and in a few private fields (userInfo,
 * the two super-rebate strings) that later click handlers read, so those handlers only act once
 * the matching data has arrived. Reloads happen on start, when the page becomes visible, on
 * pull-to-refresh and on bus event 43.
 */
package com.aldenix.zmjx.mine.ui;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.itingchunyu.badgeview.BaseBadgeView;
import com.aldenix.thirdparty.QiYuManager;
import com.aldenix.util.LiveBus;
import com.aldenix.util.SPUtils;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.ObservableCall;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.BaseFragment;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.fab.ui.FabActivity2;
import com.aldenix.zmjx.home.model.AdverstPlacementModel;
import com.aldenix.zmjx.home.model.AdvertstModel;
import com.aldenix.zmjx.home.ui.banner.BannerImageLoader;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.mine.model.MyFansModel;
import com.aldenix.zmjx.mine.model.MyProfitModel;
import com.aldenix.zmjx.mine.model.PersonalIndexModel;
import com.aldenix.zmjx.mine.model.TaskBrieflyEntry;
import com.aldenix.zmjx.mine.model.TaskBrieflyItem;
import com.aldenix.zmjx.mine.viewmodel.MineViewModel;
import com.aldenix.zmjx.msg.model.NotifyInfoModel;
import com.aldenix.zmjx.ui.WXFormDialog;
import com.aldenix.zmjx.utils.ClipUtil;
import com.aldenix.zmjx.utils.LoginHelper;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.utils.ResourceUtils;
import com.aldenix.zmjx.widget.EmptyHeader;
import com.aldenix.zmjx.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<MineViewModel> {
    /**
     * Maps the four jxhb_* button ids to the tab number that onClick formats into the redEnvelopes
     * route: doing 1, finish 2, done 3, failed 4. An id missing from a SparseIntArray reads as 0,
     * but only these four ids reach that lookup.
     */
    private SparseIntArray jxhbs = new SparseIntArray();

    {
        jxhbs.put(R.id.jxhb_doing,1);
        jxhbs.put(R.id.jxhb_finish,2);
        jxhbs.put(R.id.jxhb_done,3);
        jxhbs.put(R.id.jxhb_failed,4);
    }

    /**
     * Attaches an empty arguments Bundle; this class reads no arguments itself.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("TAG", "mine setVisible : " + isVisibleToUser);
        // getActivity() is checked because this hint can arrive before the fragment is attached,
        // for example when a pager sets it on a page it has just created.
        if (isVisibleToUser&& getActivity()!=null) {
            //透明栏并设置黑色字体
            StatusBarUtil.transparencyBar(getActivity(),90);
            StatusBarUtil.StatusBarLightMode(getActivity());
            // onStart also calls refresh(), so becoming visible while already started reloads
            // again; each call restarts the whole fetch chain.
            refresh();
            // Runs on every visibility change to true, so the form keeps reappearing until the
            // stored wxNo preference is filled.
            showWxNoDialog();
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.mine_page;
    }

    @Override
    public void initViewObservable() {
        // The fetches run as a chain: the profile result triggers the profit and fans requests; profit
        // triggers the advert request. Each step fires even when its data is null, so a
        // failed step never stalls the chain.
        viewModel.getMediatorLiveData().observe(this, new Observer<PersonalIndexModel>() {
            @Override
            public void onChanged(@Nullable PersonalIndexModel personalIndexModel) {
                Log.d("TAG", "personalIndexModel is null : " + (personalIndexModel == null));
                // A null result leaves the previous profile on screen, and userInfo keeps its old
                // value rather than being cleared.
                if (personalIndexModel != null) {
                    setData(personalIndexModel);
                }
                viewModel.getPersonalProfit();
                viewModel.getPersonalFans();
            }
        });

        viewModel.getProfitModelLiveData().observe(this, new Observer<MyProfitModel>() {
            @Override
            public void onChanged(@Nullable MyProfitModel myProfitModel) {
                if (myProfitModel != null) {
                    setProfit(myProfitModel);
                }
                // The advert request, with argument "3", hangs off the profit result only; nothing
                // waits on the fans result.
                viewModel.getAdverstList("3");
            }
        });

        viewModel.getFansModelLiveData().observe(this, new Observer<MyFansModel>() {
            @Override
            public void onChanged(@Nullable MyFansModel myFansModel) {
                // Fans results end no chain, and setFans additionally ignores zero-like values.
                if (myFansModel != null) {
                    setFans(myFansModel);
                }
            }
        });

        viewModel.getAdvertsLiveData().observe(this, new Observer<List<AdvertstModel>>() {
            @Override
            public void onChanged(@Nullable List<AdvertstModel> dats) {
                // A null or empty list changes nothing on screen: setAdData is skipped, so the
                // banner and guide bar keep their last state.
                if (dats != null && dats.size() > 0) {
                    setAdData(dats);
                }
                // This observer is the last link of the chain and the only place the refresh
                // header is closed, so the pull indicator stays open until the advert LiveData
                // emits.
                refreshLayout.finishRefresh();
            }
        });

        // Bus event 8 carries a list: any non-empty list shows the badge with count 0 on both
        // badge views, and a null or empty list hides both.
        LiveBus.subscribeForMulti(8, this, List.class, new Observer<List>() {
            @Override
            public void onChanged(@Nullable List e) {
                if (e != null && e.size() > 0) {
                    badgeView.setBadgeShown(true);
                    badgeView.setBadgeCount(0);
                    badgeView2.setBadgeShown(true);
                    badgeView2.setBadgeCount(0);
                } else {
                    badgeView.setBadgeShown(false);
                    badgeView2.setBadgeShown(false);
                }
                // The white colour is reapplied on every event, whether the badges were just shown
                // or hidden.
                badgeView.setBadgeColor(Color.WHITE);
                badgeView2.setBadgeColor(Color.WHITE);
            }
        });

        // Event 9 delivers the unread-notice data; setNotify handles a null value itself.
        LiveBus.subscribe(9, this, NotifyInfoModel.class, new Observer<NotifyInfoModel>() {
            @Override
            public void onChanged(@Nullable NotifyInfoModel notifyInfoModel) {
                setNotify(notifyInfoModel);
            }
        });

        // Event 43 only triggers a reload; its payload is ignored.
        LiveBus.subscribeForMulti(43, this, Void.class, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void unused) {
                refresh();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        scrollView.setOnScrollListener(new ObservableScrollView.OnScrollListener() {
            private final int min_threshold = ResourceUtils.getSize(R.dimen.qb_px_100);
            private final int threshold = ResourceUtils.getSize(R.dimen.qb_px_270);
            @Override
            public void onScrollStateChanged(ObservableScrollView view, int scrollState) {

            }

            @Override
            public void onScroll(ObservableScrollView view, boolean isFirstScroll, int dx, int dy, int oldDx, int oldDy) {
                // Fades the top bar in as the page scrolls: dy is capped at threshold, set to 0
                // below min_threshold, then divided by threshold. With min_threshold 100 and
                // threshold 270: dy 50 gives alpha 0, dy 135 gives 0.5, and dy 400 caps to 270 and
                // gives 1. Because of the cutoff, alpha jumps from 0 to about 0.37 when dy crosses
                // min_threshold instead of rising from zero.
                float y = (float) Math.min(dy, threshold);
                if(y < min_threshold){
                    y = 0;
                }
                float ratio = y / threshold ;
                topBar.setAlpha(ratio);
            }
        });
        refreshLayout.setRefreshHeader(new EmptyHeader(getActivity()));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // viewModel is checked here because refresh() dereferences it without a check.
            if(viewModel!=null) {
                refresh();
            }
        });
    }

    /**
     * Starts both loads: getPersonalIndex() begins the observer chain in initViewObservable, and
     * taskInfoGet() fetches task progress on its own. Only the task fetch checks login in this
     * class.
     */
    private void refresh() {
        viewModel.getPersonalIndex();
        taskInfoGet();
    }

    /**
     * View references used by the setters and by onClick. Several of them also carry data in their
     * tags: copyBtn holds the invite code, contactWX and contactOfficial hold the contact numbers,
     * and official_view holds the notice key.
     */
    TextView cashText;
    TextView balanceTxt;
    TextView todayProfit;
    TextView yesterdayProfit;
    TextView sameMonthProfit;
    TextView lastMonthProfit;

    TextView nickName;
    TextView inviterCode;
    TextView copyBtn;
    TextView fansOrUser;
    TextView myFans;
    TextView myOrder;
    TextView myProfit;
    SmartRefreshLayout refreshLayout;
    ProgressBar activeValueProgressBar;
    ProgressBar activeValueHeaderProgressBar;
    TextView activeValueTitle;
    TextView activeValueSubtitle;
    TextView activeValuePercentView;
    ImageView avatar;
    TextView leftView;
    View contactWX;
    View contactOfficial;
    ImageView fansOrUserIcon;
    ImageView memberLevelImg;
    ImageView hb_img;
    TextView hb_desc;
    TextView hb_label;
    TextView activeHeaderValueView;
    View topBar;
    ObservableScrollView scrollView;
    Banner banner;
    BaseBadgeView badgeView;
    BaseBadgeView badgeView2;
    TextView aiShare;
    View activeAskView;
    View taskDetailView;
    View official_view;
    View mine_hfhb;
    TextView notify_official_title;
    TextView notify_official_msg;

    /**
     * The last profile received. It stays null until the first profile arrives, and until then
     * contactTutor does nothing.
     */
    private PersonalIndexModel userInfo;

    /**
     * Central click dispatch keyed by view id. Most entries only open a route through NewPageUtil:
     * pushRN with a page name, pushPage with a scheme or web URL, or pushWebPage with a relative
     * web path. Ids stacked on one case, such as msg_btn and msg_btn2 or setting_btn and
     * setting_btn2, open the same page.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bean_center:
                NewPageUtil.pushPage(getActivity(), "zhimajx://beanCenter?needLogin=1&missionsTab=%d&toPosition=%d");
                break;
            case R.id.msg_btn2:
            case R.id.msg_btn:
                NewPageUtil.pushRN(getActivity(), "msgPage");
                break;
            case R.id.cash_scrap_card_btn:
                NewPageUtil.pushPage(getActivity(), "zhimajx://activityV2?url=%2fitem-center%2fcpsPddActivity%2fpromUrlGen%3fchannelType%3d3");
                break;
            case R.id.cash_text:
                NewPageUtil.pushRN(getActivity(), "wallet");
                break;
            case R.id.profit_view:
            case R.id.my_profit_btn:
                NewPageUtil.pushRN(getActivity(), "profit");
                break;
            // contact_teacher and contact_mentor_btn both go through contactTutor, so they depend
            // on userInfo having been set.
            case R.id.contact_teacher:
                contactTutor();
                break;
            case R.id.zhizhao:
                NewPageUtil.pushPage(getActivity(), "zhimajx://businessLicense");
                break;
            case R.id.my_fans_btn:
                NewPageUtil.pushRN(getActivity(), "myFansPage");
                break;
            case R.id.invite_btn:
                NewPageUtil.pushRN(getActivity(), "invitePage");
                break;
            case R.id.setting_btn2:
            case R.id.setting_btn:
                NewPageUtil.pushRN(getActivity(), "settingPage");
                break;
            case R.id.coupon_btn:
                NewPageUtil.pushRN(getActivity(), "couponPackage");
                break;
            case R.id.qa_btn:
                NewPageUtil.pushRN(getActivity(), "qaPage");
                break;
            case R.id.day_db_btn:
                NewPageUtil.pushWebPage(getActivity(), "NASA/ttdb/index.html");
                break;
            case R.id.my_order_btn:
                NewPageUtil.pushRN(getActivity(), "totalOrder");
                break;
            case R.id.dai_fa_btn:
                NewPageUtil.pushPage(getActivity(), "zhimajx://privateOrder?tab=3");
                break;
            case R.id.dai_group_btn:
                NewPageUtil.pushPage(getActivity(), "zhimajx://privateOrder?tab=2");
                break;
            case R.id.dai_shou_btn:
                NewPageUtil.pushPage(getActivity(), "zhimajx://privateOrder?tab=4");
                break;
            case R.id.dai_fu_btn:
                NewPageUtil.pushPage(getActivity(), "zhimajx://privateOrder?tab=1");
                break;
            case R.id.order_more:
                NewPageUtil.pushPage(getActivity(), "zhimajx://privateOrder?tab=0");
                break;
            case R.id.free_order_btn:
                NewPageUtil.pushWebPage(getActivity(), "NASA/free-order/index.html");
                break;
            case R.id.contact_mentor_btn:
                contactTutor();
                break;
            case R.id.contact_official_btn:
                // Opens customer service through QiYuManager, passing the app name string.
                QiYuManager.openService(getContext(), getResources().getString(R.string.app_name));
                break;
            case R.id.welfare_btn:
                startActivity(FabActivity2.class);
                break;
            case R.id.sleep_bean_btn:
                NewPageUtil.pushRN(getActivity(), "sleepEarnBean");
                break;
            case R.id.elite_top_btn:
                // The stored member level picks the task page. For example, "10" gives 10, which
                // is not above 20, so communityTasks opens. Missing or unparseable text falls back
                // to 40, which opens taskPage.
                String level = SPUtils.getData("memberLevel", "40");
                Log.d("Mine", "member level " + level);
                int value;
                try {
                    value = Integer.parseInt(level);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    value = 40;
                }
                NewPageUtil.pushRN(getActivity(), value > 20 ? "taskPage" : "communityTasks");
                break;
            case R.id.cloud_sed:
                NewPageUtil.pushRN(getActivity(), "zhimajx://AIAssistant?needTbAuth=true");
                break;
            case R.id.ai_share:
                NewPageUtil.pushPage(getActivity(), "zhimajx://AIAssistant?needTbAuth=true");
                break;
            case R.id.business_cooperation:
                NewPageUtil.pushPage(getContext(), "http://h5.shop.example/FE/help/ceo.html");
                break;
            case R.id.luck_draw_btn:
                NewPageUtil.pushPage(getActivity(), "zhimajx://activity?needLogin=1&url=https://h5app.shop.example/act?url=%26pddChannelType%3d2");
                break;
            case R.id.token_refresh:
                AppRouter.showTaoTokenRefresh();
                break;
            case R.id.mine_active_header_ask:
                ActiveValueDescriptionDialog.show(getActivity());
                break;
            case R.id.active_value_title_detail:
                NewPageUtil.pushRN(getActivity(), "zhimajx://taskPage");
                break;
            case R.id.official_view:
                // The tag is the key stored by setNotify. The banner hides right after opening the
                // notice page, and stays hidden until the next event 9 with unread items shows it
                // again.
                NewPageUtil.pushPage(getActivity(), "zhimajx://notifyPage?messageType=" + official_view.getTag());
                official_view.setVisibility(View.GONE);
                break;
            case R.id.mine_hfhb:
                NewPageUtil.pushPage(getActivity(), "https://h5.shop.example/NASA/free-charge/index.html#/");
                break;
            case R.id.favorite_btn:
                NewPageUtil.pushRN(getActivity(), "favoritePage");
                break;
            case R.id.good_night_btn:
                NewPageUtil.pushRN(getActivity(), "goodNight");
                break;
            case R.id.rice_btn:
                NewPageUtil.pushRN(getActivity(), "eat");
                break;
            case R.id.invite_card:
                NewPageUtil.pushWebPage(getActivity(), "FE/invite/index.html");
                break;
            case R.id.materiel_btn:
                NewPageUtil.pushRN(getActivity(), "recommendedGoods");
                break;
            case R.id.f2f_invite:
                NewPageUtil.pushPage(getActivity(), "zhimajx://faceToFaceInvite");
                break;
            case R.id.link_convert:
                AppRouter.showLinkConvert(getActivity(), "");
                break;
            case R.id.pdd_promotion:
                NewPageUtil.pushPage(getContext(), "https://mobile.yangkeduo.com/duo_bind_channel.html");
                break;
            case R.id.problem_help:
                NewPageUtil.pushRN(getActivity(), "Problem");
                break;
            case R.id.jxhb_doing:
            case R.id.jxhb_done:
            case R.id.jxhb_failed:
            case R.id.jxhb_finish:
                // The tab number comes from jxhbs; for example, jxhb_done formats tab=3.
                NewPageUtil.pushPage(getActivity(), "zhimajx://redEnvelopes?tab=%d", jxhbs.get(view.getId()));
                break;
            case R.id.today_profit_tip:
                // The tip only opens once setProfit has stored a non-empty super-rebate amount.
                // Both strings are null before the first profit result, so taps then do nothing.
                if (!TextUtils.isEmpty(todaySuperRebateIncome)) {
                    showProfitTipPop(true, view);
                }
                break;
            case R.id.yesterday_profit_tip:
                if (!TextUtils.isEmpty(yesterdaySuperRebateIncome)) {
                    showProfitTipPop(false, view);
                }
                break;
            case R.id.service_station_btn:
                NewPageUtil.pushRN(getActivity(), "serviceStation");
                break;
            case R.id.find_order:
                NewPageUtil.pushRN(getActivity(), "findOrder");
                break;
            case R.id.vip_ll:
                NewPageUtil.pushRN(getActivity(), "member");
                break;
            case R.id.copy_btn:
                // The tag is the invite code set by setData; before the first profile it is null
                // and the cast yields null.
                String dText = (String)copyBtn.getTag();
                ClipUtil.clip(getContext(), dText);
                showSuccess("复制成功");
                break;
            default:
                break;
        }
    }

    /**
     * Super-rebate amounts copied from the latest profit result; a non-empty value enables the
     * matching tip popup.
     */
    private String todaySuperRebateIncome;
    private String yesterdaySuperRebateIncome;
    /**
     * Builds the tip as a bare TextView formatted through R.string.profit_tip and places it in a
     * wrap-content PopupWindow. Today's tip uses the left background drawable and shifts right by
     * half the anchor width; yesterday's uses the right drawable and shifts left. For an anchor 80
     * px wide, the x offset is +40 or -40.
     */
    private void showProfitTipPop(boolean today, View v) {
        TextView drop = new TextView(getActivity());
        drop.setText(getString(R.string.profit_tip, today ? this.todaySuperRebateIncome : this.yesterdaySuperRebateIncome));
        drop.setGravity(Gravity.CENTER);
        drop.setTextColor(Color.parseColor("#F3D2AC"));
        drop.setTextSize(12);
        PopupWindow popupWindow = null;
        if (today) {
            drop.setBackgroundResource(R.drawable.ic_me_left_drop_tip_bg);
            popupWindow = new PopupWindow(drop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            drop.setBackgroundResource(R.drawable.ic_me_right_drop_tip_bg);
            popupWindow = new PopupWindow(drop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setOutsideTouchable(true);
        // A new popup is created on every tap, and earlier ones are not dismissed here. The
        // gravity overload of showAsDropDown needs API 19 or later.
        popupWindow.showAsDropDown(v, (today ? v.getWidth() : -v.getWidth()) / 2, 0, Gravity.BOTTOM | Gravity.START);
    }

    /**
     * Shows a non-cancelable dialog with the given number, so only its two buttons close it. Copy
     * writes to the clipboard and confirms only when the number is non-empty. An empty or null
     * number is displayed as placeholder text.
     */
    private void showWXDialog(String wx) {
        new AlertDialog.Builder(getActivity())
                .setPositiveButton("复制微信号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(wx)) {
                            ClipUtil.clip(getContext(), wx);
                            showSuccess("复制成功");
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setTitle("导师微信")
                .setCancelable(false)
                .setMessage(TextUtils.isEmpty(wx) ? "未填写" : wx)
                .show();
    }

    /**
     * Same pattern as showWXDialog, with its own title; the copy, placeholder and non-cancelable
     * rules are identical.
     */
    private void showSclDialog(String wx) {
        new AlertDialog.Builder(getActivity())
                .setPositiveButton("复制微信号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(wx)) {
                            ClipUtil.clip(getContext(), wx);
                            showSuccess("复制成功");
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setTitle("素材群")
                .setCancelable(false)
                .setMessage(TextUtils.isEmpty(wx) ? "未填写" : wx)
                .show();
    }

    /**
     * Same pattern again, with the button and title labels changed; copying still needs a
     * non-empty value.
     */
    private void showOfficialDialog(String wx) {
        new AlertDialog.Builder(getActivity())
                .setPositiveButton("复制公众号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(wx)) {
                            ClipUtil.clip(getContext(), wx);
                            showSuccess("复制成功");
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setTitle("官方公众号")
                .setCancelable(false)
                .setMessage(TextUtils.isEmpty(wx) ? "未填写" : wx)
                .show();
    }

    /**
     * Member level 10 gets a toast instead of the contact page, and any other level opens it. With
     * no profile received yet, nothing happens.
     */
    private void contactTutor() {
        if (null != userInfo) {
            if (userInfo.getMemberLevel() == 10) {
                ToastUtil.show(getContext(), "您已经是最棒的导师!");
            } else {
                NewPageUtil.pushRN(getActivity(), "zhimajx://contactTutor");
            }
        }
    }

    /**
     * Dispatches each advert by its style string; styles other than the three listed match no case
     * and are ignored. Each call reconfigures the same view, so a later Banner or GuideBar entry
     * in the list overrides an earlier one.
     */
    private void setAdData(List<AdvertstModel> dats) {
        for (AdvertstModel model : dats) {
            String style = model.getStyle();
            switch (style) {
                case "Top":
                    // Top placements are not shown on this page
                    break;
                case "Banner":
                    setBanner(model);
                    break;
                case "GuideBar":
                    setGuideBar(model);
                    break;
            }
        }
    }

    /**
     * Uses only the first detail. An absent or empty detail list hides the bar, while a null first
     * detail leaves its visibility as it was.
     */
    private void setGuideBar(AdvertstModel model) {
        if (model.getDetails() == null || model.getDetails().size() < 1) {
            mine_hfhb.setVisibility(View.GONE);
            return;
        }
        AdverstPlacementModel placementModel = model.getDetails().get(0);
        if (placementModel != null) {
            mine_hfhb.setVisibility(View.VISIBLE);
            hb_desc.setText(placementModel.getResourceName());
            hb_label.setText(placementModel.getResourceDesc());
            ImageLoader.with(getContext())
                    .source(placementModel.getImgUrl())
                    .target(hb_img)
                    .isCircle()
                    .build()
                    .show();
            // The listener captures this placement and is replaced on each call, so a tap opens
            // the link from the newest advert data.
            mine_hfhb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewPageUtil.pushPage(getActivity(), placementModel.getLink());
                }
            });
        }
    }

    private void setBanner(AdvertstModel model) {
        if (model.getDetails() == null || model.getDetails().size() < 1) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        // The Banner library takes this delay in milliseconds, so pages advance every two seconds.
        banner.setDelayTime(2000);
        // The details list is read at click time. The image list below is built from the same
        // details in order, so banner position n opens detail n's link.
        banner.setOnBannerListener(position -> {
            NewPageUtil.pushPage(getActivity(), model.getDetails().get(position).getLink());
        });
        List<String> strings = new ArrayList<>();
        for (AdverstPlacementModel detail : model.getDetails()) {
            strings.add(detail.getImgUrl());
        }
        banner.setImages(strings);
        banner.start();
    }

    /**
     * Income values are shown exactly as the model's strings. The two super-rebate values are only
     * stored, for showProfitTipPop.
     */
    private void setProfit(MyProfitModel model) {
        balanceTxt.setText(model.getIncomeBalance());
        todayProfit.setText(model.getTodayIncome());
        yesterdayProfit.setText(model.getYesterdayIncome());
        sameMonthProfit.setText(model.getSameMonthIncome());
        lastMonthProfit.setText(model.getLastMonthIncome());
        yesterdaySuperRebateIncome = model.getYesterdaySuperRebateIncome();
        todaySuperRebateIncome = model.getTodaySuperRebateIncome();
    }

    /**
     * Empty text and the zero forms "0", "0.0" and "0.00" leave the previous text in place rather
     * than showing zero. For example, "0.00" changes nothing while "12" is shown; another zero
     * spelling such as "0.000" would still be shown.
     */
    private void setFans(MyFansModel model) {
        if (!TextUtils.isEmpty(model.getMyFans()) && !"0.0".equals(model.getMyFans()) &&
                !"0.00".equals(model.getMyFans()) && !"0".equals(model.getMyFans())) {
            myFans.setText(model.getMyFans());
        }

    }


    /**
     * Saves the profile for contactTutor and writes the head image URL to preferences under
     * "headImg". It then fills the header views.
     */
    private void setData(PersonalIndexModel model) {
        userInfo = model;
        SPUtils.putData("headImg",model.getHeadImg());

        ImageLoader.with(getContext())
                .source(model.getHeadImg())
                .target(avatar)
                .isCircle()
                .build()
                .show();

        nickName.setText(model.getNickName());
        inviterCode.setText("邀请码："+model.getInviterCode());
        leftView.setText(model.getLeftDays());
        // These tags carry data for later handlers: copy_btn reads the invite code from copyBtn.
        this.copyBtn.setTag(model.getInviterCode());
        this.contactWX.setTag(model.getInviteWxNo());
        this.contactOfficial.setTag(model.getOfficialGzhNo());


        // The member-level icon is shown only when a URL is present; otherwise the view is removed
        // from layout.
        if (!TextUtils.isEmpty(model.getMemberLevelIcon())) {
            memberLevelImg.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(memberLevelImg,model.getMemberLevelIcon());
        } else {
            memberLevelImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts, including when the user comes back from a page
        // opened here.
        refresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setSystemBarTheme(getActivity(), true);
    }

    /**
     * Opens WXFormDialog only for a logged-in user whose "wxNo" preference is empty; everyone else
     * sees nothing.
     */
    private void showWxNoDialog() {
        boolean loggedIn = LoginHelper.hasLogin();
        if (loggedIn) {
            String wxNo = SPUtils.getData("wxNo", "");
            if (TextUtils.isEmpty(wxNo)) {
                WXFormDialog.show(getActivity());
            }
        }
    }

    /**
     * Fetches the task summary directly through RequestServer rather than through the view model's
     * LiveData, passing the view model to callback(). It returns early when logged out, leaving
     * the task views as they were.
     */
    private void taskInfoGet() {
        if (!LoginHelper.hasLogin()) {
            return;
        }
        RequestServer.getNewServer().taskBriefly().callback(getViewModel(), new ObservableCall.Callback<CommonEntry<TaskBrieflyEntry>>() {
            @Override
            public void onSuccess(CommonEntry<TaskBrieflyEntry> entry) {
                TaskBrieflyEntry taskBrieflyEntry = entry.getEntry();
                List<TaskBrieflyItem> taskInfoBriefly = taskBrieflyEntry.getTaskInfoBriefly();
                // Only the first task item is shown, and an absent or empty list hides the task
                // block. The header active-value views are updated only in this branch.
                if (taskInfoBriefly != null && taskInfoBriefly.size() > 0) {
                    TaskBrieflyItem item = taskInfoBriefly.get(0);
                    taskDetailView.setVisibility(View.VISIBLE);
                    activeValueTitle.setText(item.getTaskStatusStr());
                    activeValueSubtitle.setText("/" + item.getTaskName());
                    activeValuePercentView.setText(item.getTaskSpeedProgress() + "%");
                    activeValueProgressBar.setMax(100);
                    activeHeaderValueView.setText("我的活跃值: " + taskBrieflyEntry.getActiveValue());
                    activeValueHeaderProgressBar.setMax(100);
                    // Progress strings are parsed as whole numbers against a max of 100. "45"
                    // gives 45, while "45.5", null or any other text throws and the bar falls back
                    // to 0. The percent label above still shows the raw string.
                    try {
                        int value = Integer.valueOf(item.getTaskSpeedProgress());
                        activeValueProgressBar.setProgress(value);
                    } catch (Throwable throwable) {
                        activeValueProgressBar.setProgress(0);
                    }
                    try {
                        int value1 = Integer.valueOf(taskBrieflyEntry.getActiveValueSpeedProgress());
                        activeValueHeaderProgressBar.setProgress(value1);
                    } catch (Throwable throwable) {
                        activeValueHeaderProgressBar.setProgress(0);
                    }
                } else {
                    taskDetailView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e, String message) {
                // Failures only show the server message; the task views keep their previous state.
                ToastUtil.show(getActivity(), message);
            }
        });
    }

    /**
     * Shows the notice banner only when at least one item is unread. It tags the banner with the
     * key that onClick puts into the notify route. The text is the message content followed by "
     * >>".
     */
    private void setNotify(NotifyInfoModel bean) {
        if (bean == null || bean.getNotReadNum() < 1) {
            official_view.setVisibility(View.GONE);
            return;
        }
        official_view.setTag(bean.getKey());
        official_view.setVisibility(View.VISIBLE);
        notify_official_msg.setText(bean.getMessage().getContent() + " >>");
    }
}
