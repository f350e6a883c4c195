/*
 * Wires a MineFragment to the views of its inflated layout. The constructor looks up each required
 * view in the source tree and stores typed references in the fragment's fields. It also attaches a
 * click listener to many of those views, and each listener forwards to the fragment's single
 * onClick method. Every view that gets a listener is also kept in one of this class's view7f...
 * fields, because those fields are the only handles unbind has for views with no field on the
 * fragment. The fragment's fields are usable once the constructor returns, and unbind may run only
 * once; after it, the fragment's fields and this object's handles are null and the listeners are
 * gone.
 */
package com.aldenix.zmjx.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.itingchunyu.badgeview.BaseBadgeView;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements butterknife's Unbinder, so the owner can release everything through unbind alone
 * without knowing this concrete class.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and nulled first thing in unbind, which
   * is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Each view7f... field holds one clickable view so unbind can detach its listener later. Each is
   * assigned in exactly one constructor block and cleared in exactly one pair of lines in unbind;
   * names are used as they stand.
   */
  private View view7f0900de;

  private View view7f09013b;

  private View view7f090132;

  private View view7f090133;

  private View view7f090434;

  private View view7f09004e;

  private View view7f0903ff;

  private View view7f0903f9;

  private View view7f090044;

  private View view7f090417;

  private View view7f090406;

  private View view7f090540;

  private View view7f090419;

  private View view7f0902d4;

  private View view7f090134;

  private View view7f0901ae;

  private View view7f090352;

  private View view7f0903b7;

  private View view7f0900ff;

  private View view7f090407;

  private View view7f090541;

  private View view7f09020b;

  private View view7f0902d5;

  private View view7f0907cc;

  private View view7f0901e8;

  private View view7f0904b8;

  private View view7f09041b;

  private View view7f090089;

  private View view7f0904a8;

  private View view7f090142;

  private View view7f0900fd;

  private View view7f0904a7;

  private View view7f090448;

  private View view7f090161;

  private View view7f090162;

  private View view7f090160;

  private View view7f090163;

  private View view7f0900cc;

  private View view7f09032d;

  private View view7f09032e;

  private View view7f090330;

  private View view7f09032f;

  private View view7f0901dc;

  private View view7f0909a7;

  private View view7f090233;

  private View view7f090165;

  private View view7f090243;

  private View view7f0904e6;

  private View view7f09056a;

  private View view7f090390;

  private View view7f0900dd;

  private View view7f0900b3;

  private View view7f0905e5;

  private View view7f090839;

  private View view7f09053f;

  private View view7f0905e6;

  /**
   * Last handle field. A new clickable view needs a field here, a block in the constructor and a
   * matching pair in unbind. Without all three, its listener outlives unbind, or unbind hits a
   * null handle.
   */
  private View view7f09045d;

  /**
   * target is final so the anonymous listeners below can capture it, and each listener keeps its
   * own reference to the fragment, separate from this.target. source must be the root of a tree
   * that contains every id looked up here, because every lookup is required. A missing id or a
   * view of the wrong class makes Utils throw an IllegalStateException, and fields assigned before
   * that point stay set.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused by every clickable block. It holds the looked-up view while that
    // view is cast into a fragment field (when there is one), stored in a handle field and given
    // its listener.
    View view;
    // findRequiredViewAsType finds and casts in one call and is used for views that need only a
    // field. The quoted description only feeds the error message when a lookup fails; it has no
    // effect on which view is found.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.memberLevelImg = Utils.findRequiredViewAsType(source, R.id.member_level_img, "field 'memberLevelImg'", ImageView.class);
    target.inviterCode = Utils.findRequiredViewAsType(source, R.id.inviter_code, "field 'inviterCode'", TextView.class);
    target.balanceTxt = Utils.findRequiredViewAsType(source, R.id.balance_txt, "field 'balanceTxt'", TextView.class);
    // A view that needs both a field and a listener is fetched untyped first and then cast with
    // castView. The same instance then serves the typed field, the view7f0900de handle and the
    // listener.
    view = Utils.findRequiredView(source, R.id.cash_text, "field 'cashText' and method 'onClick'");
    target.cashText = Utils.castView(view, R.id.cash_text, "field 'cashText'", TextView.class);
    view7f0900de = view;
    // Butterknife's DebouncingOnClickListener runs doClick only while clicks are enabled, then
    // disables them and posts their re-enabling to the main thread. A second tap before that post
    // runs is dropped. The flag is shared by all such listeners, so it also swallows a
    // near-simultaneous tap on a different view here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler forwards the clicked view v to the same fragment method, so v is the only
        // thing that tells onClick which control fired.
        target.onClick(v);
      }
    });
    // Profit text views for several periods are bound as plain fields with no listener, and
    // nothing here sets their text.
    target.todayProfit = Utils.findRequiredViewAsType(source, R.id.today_profit, "field 'todayProfit'", TextView.class);
    target.yesterdayProfit = Utils.findRequiredViewAsType(source, R.id.yesterday_profit, "field 'yesterdayProfit'", TextView.class);
    target.sameMonthProfit = Utils.findRequiredViewAsType(source, R.id.same_month_profit, "field 'sameMonthProfit'", TextView.class);
    target.lastMonthProfit = Utils.findRequiredViewAsType(source, R.id.last_month_profit, "field 'lastMonthProfit'", TextView.class);
    target.myProfit = Utils.findRequiredViewAsType(source, R.id.my_profit, "field 'myProfit'", TextView.class);
    target.myOrder = Utils.findRequiredViewAsType(source, R.id.my_order, "field 'myOrder'", TextView.class);
    target.myFans = Utils.findRequiredViewAsType(source, R.id.my_fans, "field 'myFans'", TextView.class);
    // Two BaseBadgeView instances come from separate ids, and both are required. A view of another
    // class at either id fails the cast and stops binding.
    target.badgeView = Utils.findRequiredViewAsType(source, R.id.badge_view, "field 'badgeView'", BaseBadgeView.class);
    target.badgeView2 = Utils.findRequiredViewAsType(source, R.id.badge_view2, "field 'badgeView2'", BaseBadgeView.class);
    // copyBtn is cast to TextView like cashText. If the layout has a different class at copy_btn,
    // castView throws with the description "field 'copyBtn'".
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onClick'");
    target.copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", TextView.class);
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // contactWX is assigned without a cast, so the fragment field takes a plain View and any View
    // subclass at this id is accepted.
    view = Utils.findRequiredView(source, R.id.contact_mentor_btn, "field 'contactWX' and method 'onClick'");
    target.contactWX = view;
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // contactOfficial is handled the same way: stored untyped, kept in its own handle and routed
    // to onClick.
    view = Utils.findRequiredView(source, R.id.contact_official_btn, "field 'contactOfficial' and method 'onClick'");
    target.contactOfficial = view;
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // fansOrUser and fansOrUserIcon are a text and an image from separate ids. As with every
    // lookup here, both must be present.
    target.fansOrUser = Utils.findRequiredViewAsType(source, R.id.fans_or_user, "field 'fansOrUser'", TextView.class);
    target.fansOrUserIcon = Utils.findRequiredViewAsType(source, R.id.ic_fans_or_user, "field 'fansOrUserIcon'", ImageView.class);
    target.notify_official_title = Utils.findRequiredViewAsType(source, R.id.notify_official_title, "field 'notify_official_title'", TextView.class);
    target.notify_official_msg = Utils.findRequiredViewAsType(source, R.id.notify_official_msg, "field 'notify_official_msg'", TextView.class);
    // Only the Banner reference is stored; nothing in this class configures the widget.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // official_view keeps the underscore spelling of the fragment field. Like contactWX, it is
    // stored untyped and is also clickable.
    view = Utils.findRequiredView(source, R.id.official_view, "field 'official_view' and method 'onClick'");
    target.official_view = view;
    view7f090434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // aiShare follows the cashText pattern: untyped lookup, a TextView cast, then a handle and a
    // listener on the same instance.
    view = Utils.findRequiredView(source, R.id.ai_share, "field 'aiShare' and method 'onClick'");
    target.aiShare = Utils.castView(view, R.id.ai_share, "field 'aiShare'", TextView.class);
    view7f09004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mine_hfhb is an untyped clickable field. The hb_ fields bound right after it are plain
    // fields without listeners.
    view = Utils.findRequiredView(source, R.id.mine_hfhb, "field 'mine_hfhb' and method 'onClick'");
    target.mine_hfhb = view;
    view7f0903ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hb_img = Utils.findRequiredViewAsType(source, R.id.hb_img, "field 'hb_img'", ImageView.class);
    target.hb_desc = Utils.findRequiredViewAsType(source, R.id.hb_desc, "field 'hb_desc'", TextView.class);
    target.hb_label = Utils.findRequiredViewAsType(source, R.id.hb_label, "field 'hb_label'", TextView.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.member_level_left, "field 'leftView'", TextView.class);
    // refreshLayout is stored for the fragment, and no listener of any kind is attached to it
    // here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // findRequiredView is called without a type, so topBar is held as a plain View and no cast can
    // fail for it.
    target.topBar = Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    // Two progress bars are bound from different ids: this header one and activeValueProgressBar
    // further down. Swapping the ids would feed each field the other bar without any error.
    target.activeValueHeaderProgressBar = Utils.findRequiredViewAsType(source, R.id.mine_active_value_header_progress, "field 'activeValueHeaderProgressBar'", ProgressBar.class);
    target.activeHeaderValueView = Utils.findRequiredViewAsType(source, R.id.mine_active_header_value, "field 'activeHeaderValueView'", TextView.class);
    // activeAskView is clickable, while the header progress bar and value text bound around it are
    // not.
    view = Utils.findRequiredView(source, R.id.mine_active_header_ask, "field 'activeAskView' and method 'onClick'");
    target.activeAskView = view;
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activeValueProgressBar = Utils.findRequiredViewAsType(source, R.id.mine_active_value_progress, "field 'activeValueProgressBar'", ProgressBar.class);
    target.activeValuePercentView = Utils.findRequiredViewAsType(source, R.id.mine_active_value_precent, "field 'activeValuePercentView'", TextView.class);
    target.activeValueTitle = Utils.findRequiredViewAsType(source, R.id.active_value_title, "field 'activeValueTitle'", TextView.class);
    target.activeValueSubtitle = Utils.findRequiredViewAsType(source, R.id.active_value_subtitle, "field 'activeValueSubtitle'", TextView.class);
    // taskDetailView is bound from an id whose name differs from the field's; only the id has to
    // match the layout.
    view = Utils.findRequiredView(source, R.id.active_value_title_detail, "field 'taskDetailView' and method 'onClick'");
    target.taskDetailView = view;
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here to the end of the constructor, views are bound for clicks only. The fragment gets
    // no field for them, so the view7f... handle is the sole reference that lets unbind remove
    // each listener.
    view = Utils.findRequiredView(source, R.id.my_fans_btn, "method 'onClick'");
    view7f090417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // msg_btn here and msg_btn2 further down are distinct ids. Each has its own handle and
    // listener, and both reach the same onClick.
    view = Utils.findRequiredView(source, R.id.msg_btn, "method 'onClick'");
    view7f090406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // setting_btn and setting_btn2 are both required lookups, so the layout must contain both ids
    // or the constructor throws.
    view = Utils.findRequiredView(source, R.id.setting_btn, "method 'onClick'");
    view7f090540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_btn, "method 'onClick'");
    view7f090419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_btn, "method 'onClick'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_teacher, "method 'onClick'");
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.elite_top_btn, "method 'onClick'");
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_convert, "method 'onClick'");
    view7f090352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.materiel_btn, "method 'onClick'");
    view7f0903b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.college_btn, "method 'onClick'");
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This handle, view7f090407, is cleared in unbind separately from view7f090406 for msg_btn.
    view = Utils.findRequiredView(source, R.id.msg_btn2, "method 'onClick'");
    view7f090407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btn2, "method 'onClick'");
    view7f090541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_order, "method 'onClick'");
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_card, "method 'onClick'");
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare_btn, "method 'onClick'");
    view7f0907cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_btn, "method 'onClick'");
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_btn, "method 'onClick'");
    view7f0904b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profit_btn, "method 'onClick'");
    view7f09041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_view, "method 'onClick'");
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_view, "method 'onClick'");
    view7f0904a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_btn, "method 'onClick'");
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_sed, "method 'onClick'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_help, "method 'onClick'");
    view7f0904a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_more, "method 'onClick'");
    view7f090448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The next four blocks bind sibling controls, each with its own handle. All of them reach the
    // same onClick, which must tell them apart by v.
    view = Utils.findRequiredView(source, R.id.dai_fu_btn, "method 'onClick'");
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dai_group_btn, "method 'onClick'");
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dai_fa_btn, "method 'onClick'");
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dai_shou_btn, "method 'onClick'");
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_cooperation, "method 'onClick'");
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Four more sibling ids follow. A handle belongs only to the block that assigns it; nothing
    // else links a handle field to its id.
    view = Utils.findRequiredView(source, R.id.jxhb_doing, "method 'onClick'");
    view7f09032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jxhb_done, "method 'onClick'");
    view7f09032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jxhb_finish, "method 'onClick'");
    view7f090330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jxhb_failed, "method 'onClick'");
    view7f09032f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f2f_invite, "method 'onClick'");
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhizhao, "method 'onClick'");
    view7f0909a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_order_btn, "method 'onClick'");
    view7f090233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.day_db_btn, "method 'onClick'");
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_night_btn, "method 'onClick'");
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rice_btn, "method 'onClick'");
    view7f0904e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_bean_btn, "method 'onClick'");
    view7f09056a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.luck_draw_btn, "method 'onClick'");
    view7f090390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_scrap_card_btn, "method 'onClick'");
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bean_center, "method 'onClick'");
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // today_profit_tip and yesterday_profit_tip are clickable views separate from the todayProfit
    // and yesterdayProfit text fields above. No click listener is set on those text fields in this
    // class.
    view = Utils.findRequiredView(source, R.id.today_profit_tip, "method 'onClick'");
    view7f0905e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesterday_profit_tip, "method 'onClick'");
    view7f090839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_station_btn, "method 'onClick'");
    view7f09053f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Removing this block also requires removing the view7f0905e6 pair in unbind. Otherwise that
    // field stays null and unbind throws a NullPointerException when it calls setOnClickListener.
    view = Utils.findRequiredView(source, R.id.token_refresh, "method 'onClick'");
    view7f0905e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding. Once the constructor returns, every fragment field and handle assigned here is
    // non-null, which unbind relies on because it never checks for null.
    view = Utils.findRequiredView(source, R.id.pdd_promotion, "method 'onClick'");
    view7f09045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor by dropping the fragment's view references, then detaching and
   * releasing every clickable view.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the fragment stays reachable
    // through the local for the clearing below.
    MineFragment target = this.target;
    // A second call finds the field already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so this object stops referencing the fragment even if a
    // later step throws.
    this.target = null;

    // Nulling the fragment's fields lets the old views be collected while the fragment object
    // stays alive, and later fragment code reading these fields gets null. Only fields assigned in
    // the constructor appear here; click-only views never had one.
    target.scrollView = null;
    target.nickName = null;
    target.avatar = null;
    target.memberLevelImg = null;
    target.inviterCode = null;
    target.balanceTxt = null;
    target.cashText = null;
    target.todayProfit = null;
    target.yesterdayProfit = null;
    target.sameMonthProfit = null;
    target.lastMonthProfit = null;
    target.myProfit = null;
    target.myOrder = null;
    target.myFans = null;
    target.badgeView = null;
    target.badgeView2 = null;
    target.copyBtn = null;
    target.contactWX = null;
    target.contactOfficial = null;
    target.fansOrUser = null;
    target.fansOrUserIcon = null;
    target.notify_official_title = null;
    target.notify_official_msg = null;
    target.banner = null;
    target.official_view = null;
    target.aiShare = null;
    target.mine_hfhb = null;
    target.hb_img = null;
    target.hb_desc = null;
    target.hb_label = null;
    target.leftView = null;
    target.refreshLayout = null;
    target.topBar = null;
    target.activeValueHeaderProgressBar = null;
    target.activeHeaderValueView = null;
    target.activeAskView = null;
    target.activeValueProgressBar = null;
    target.activeValuePercentView = null;
    target.activeValueTitle = null;
    target.activeValueSubtitle = null;
    target.taskDetailView = null;

    // Listeners are removed because each one captured the constructor's final target, so a view
    // still holding one would keep the fragment reachable. Each handle is then nulled so this
    // object does not keep the views alive either.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f090434.setOnClickListener(null);
    view7f090434 = null;
    view7f09004e.setOnClickListener(null);
    view7f09004e = null;
    view7f0903ff.setOnClickListener(null);
    view7f0903ff = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f090417.setOnClickListener(null);
    view7f090417 = null;
    view7f090406.setOnClickListener(null);
    view7f090406 = null;
    view7f090540.setOnClickListener(null);
    view7f090540 = null;
    view7f090419.setOnClickListener(null);
    view7f090419 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
    view7f0903b7.setOnClickListener(null);
    view7f0903b7 = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
    view7f090407.setOnClickListener(null);
    view7f090407 = null;
    view7f090541.setOnClickListener(null);
    view7f090541 = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f0907cc.setOnClickListener(null);
    view7f0907cc = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f0904a8.setOnClickListener(null);
    view7f0904a8 = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f090448.setOnClickListener(null);
    view7f090448 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f09032d.setOnClickListener(null);
    view7f09032d = null;
    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
    view7f090330.setOnClickListener(null);
    view7f090330 = null;
    view7f09032f.setOnClickListener(null);
    view7f09032f = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f0909a7.setOnClickListener(null);
    view7f0909a7 = null;
    view7f090233.setOnClickListener(null);
    view7f090233 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f0904e6.setOnClickListener(null);
    view7f0904e6 = null;
    view7f09056a.setOnClickListener(null);
    view7f09056a = null;
    view7f090390.setOnClickListener(null);
    view7f090390 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0905e5.setOnClickListener(null);
    view7f0905e5 = null;
    view7f090839.setOnClickListener(null);
    view7f090839 = null;
    view7f09053f.setOnClickListener(null);
    view7f09053f = null;
    view7f0905e6.setOnClickListener(null);
    view7f0905e6 = null;
    view7f09045d.setOnClickListener(null);
    // After this line the object references nothing and has no way to bind again. A new view tree
    // needs a new instance.
    view7f09045d = null;
  }
}
