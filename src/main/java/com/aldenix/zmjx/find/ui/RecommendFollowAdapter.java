/*
 * Shows a row of recommended users as one block in a vlayout list. The outer adapter binds a
 * single item that holds a horizontal RecyclerView. The inner ItemAdapter renders one card per
 * user from the outer adapter's current data. Follow and unfollow taps go through the
 * MaterialViewModel, and only its success callback updates the card and the set of followed ids.
 * That set is local to this adapter and is emptied whenever a non-null list arrives.
 */
package com.aldenix.zmjx.find.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.SingleItemTypeAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.find.model.FollowUser;
import com.aldenix.zmjx.find.viewmodel.MaterialViewModel;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.LoginHelper;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;

public class RecommendFollowAdapter extends SingleItemTypeAdapter<CommonListEntry<FollowUser>> {

  private MaterialViewModel viewModel;
  /**
   * Two fixed decimals, used for counts shown in units of ten thousand.
   */
  private DecimalFormat decimalFormat = new DecimalFormat("0.00");
  /**
   * Ids of users followed through taps since the last non-null setData; read on each bind to
   * restore the button state.
   */
  private Set<String> followedIds = new HashSet<>();

  public RecommendFollowAdapter(Context mContext, MaterialViewModel viewModel) {
    // Starts with no data and a SingleLayoutHelper, so the whole block lays out as one item.
    super(mContext, R.layout.item_follow_list, null, new SingleLayoutHelper());
    this.viewModel = viewModel;
  }

  @Override
  public void setData(CommonListEntry<FollowUser> data) {
    // A new list comes with the server's follow state; earlier taps no longer apply.
    if (data != null) {
      followedIds.clear();
    }
    super.setData(data);
  }

  @Override
  protected void convert(ViewHolder holder, CommonListEntry<FollowUser> entry) {
    // The section title is shown only when the list has at least one user.
    if (entry.getEntry().size() > 0) {
      holder.getView(R.id.title).setVisibility(View.VISIBLE);
    }else {
      holder.getView(R.id.title).setVisibility(View.GONE);
    }
    RecyclerView recyclerView = holder.getView(R.id.recycler_view);
    // A new layout manager and ItemAdapter are created on every bind; the inner adapter keeps no
    // copy and reads mData directly, so it always shows the outer adapter's current list.
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(new ItemAdapter());
  }

  private class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return ViewHolder.createViewHolder(mContext, parent, R.layout.item_follow);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      // position indexes the same list that getItemCount measures.
      FollowUser user = mData.getEntry().get(position);
      ImageView ivAvatar = holder.getView(R.id.iv_avatar);
      TextView tvNickname = holder.getView(R.id.tv_nickname);
      TextView tvPostCount = holder.getView(R.id.tv_post_count);
      TextView tvFollowCount = holder.getView(R.id.tv_follow_count);
      TextView tvFollowBtn = holder.getView(R.id.tv_follow_btn);

      ImageLoader.with(mContext)
          .source(user.getHeadImg())
          .isCircle()
          .target(ivAvatar)
          .build().show();
      tvNickname.setText(user.getNickName());
      tvFollowCount.setText(mContext.getString(R.string.follow_count,getCountString(user.getFollowedUserNum())));
      tvPostCount.setText(mContext.getString(R.string.post_count,getCountString(user.getPublishNum())));
      String userId = user.getUserId();
      boolean followed = followedIds.contains(userId);
      tvFollowBtn.setSelected(followed);
      tvFollowBtn.setText(followed ? "已关注" : "关注");
      // The button's selected state decides whether a tap follows or unfollows. On bind, visible
      // text and selected state are restored from followedIds; afterwards they, and the follower
      // count, change only inside the callback given to the view model.
      // A logged-out tap goes to login instead.
      tvFollowBtn.setOnClickListener(v -> {
        if (!LoginHelper.hasLogin()) {
          AppRouter.startLogin();
        } else {
          if (v.isSelected()){
            viewModel.unFollow(userId, user.getHeadImg(), user.getNickName(), () -> {
              tvFollowBtn.setText("关注");
              followedIds.remove(userId);
              // The count moves by one locally, and the text is redrawn from the changed model;
              // nothing is fetched again.
              user.setFollowedUserNum(user.getFollowedUserNum() - 1);
              tvFollowCount.setText(mContext.getString(R.string.follow_count, getCountString(user.getFollowedUserNum())));
              v.setSelected(false);
            });
          }else{
            viewModel.follow(userId, user.getHeadImg(), user.getNickName(), () -> {
              tvFollowBtn.setText("已关注");
              followedIds.add(userId);
              user.setFollowedUserNum(user.getFollowedUserNum() + 1);
              tvFollowCount.setText(mContext.getString(R.string.follow_count, getCountString(user.getFollowedUserNum())));
              v.setSelected(true);
            });
          }
        }
      });
    }

    @Override
    public int getItemCount() {
      // Returns zero items when no data or no entry list has been set, so an empty block shows no
      // cards.
      if (mData == null || mData.getEntry() == null) {
        return 0;
      }
      return mData.getEntry().size();
    }

  }

  /**
   * Counts above 10000 are divided by 10000, shown with two decimals and given the 万 suffix: 25000
   * gives 2.50万, while exactly 10000 stays "10000".
   */
  private String getCountString(long count) {
    if (count > 10000) {
      return decimalFormat.format(count / 10000f) + "万";
    } else {
      return String.valueOf(count);
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Returns type 2 for every position, matching the one layout this adapter inflates.
    return 2;
  }
}
