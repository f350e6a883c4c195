/*
 * Runs the share screen inside ShareDialogActivity. It keeps a list of share targets, shows them
 * as a horizontal row and hosts a ShareContentFragment in the content container. setupShareView
 * must run before findView, setShareTitle, onNewIntent or onActivityResult, because it assigns
 * componentView, shareTitleView and contentFragment. Tapping a target passes that target's id to
 * the fragment, which records the id and performs the share. The cancel button or the outer layout
 * closes the activity, and the video and image share calls fetch ShareService from ServicePool and
 * pass it a ShareOption.
 */
package com.aldenix.zmjx.sharecomponent;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import chao.java.tools.servicepool.ServicePool;

import java.util.ArrayList;
import java.util.List;

public class ShareComponent implements View.OnClickListener{

    /**
     * Starts with five default entries. The adapter reads this list directly on every bind, count
     * and click.
     */
    private List<SharePlatform> platformList;

    private View componentView;
    private ShareDialogActivity activity;
    private TextView shareTitleView;
    private RecyclerView recyclerView;
    private ShareContentFragment contentFragment;


    public ShareComponent(ShareDialogActivity activity){
        this.activity = activity;
        platformList = new ArrayList<>();
        addDefaultPlatforms();
    }

    /**
     * These ids match the SharePlatform constants 0, 1, 2, 3 and 5, so PLATFORM_SYS (4) has no
     * default entry.
     */
    private void addDefaultPlatforms(){
        platformList.add(new SharePlatform(0,"微信好友",R.drawable.ic_share_wx));
        platformList.add(new SharePlatform(1,"朋友圈",R.drawable.ic_share_pyq));
        platformList.add(new SharePlatform(2,"QQ",R.drawable.ic_share_qq));
        platformList.add(new SharePlatform(3,"微博",R.drawable.ic_share_weibo));
        platformList.add(new SharePlatform(5,"保存",R.drawable.ic_share_gallary));
    }

    public void addPlatform(SharePlatform platform){
        platformList.add(platform);
    }

    public void removePlatform(SharePlatform platform){
        platformList.remove(platform);
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show up in the adapter.
     */
    public void setPlatformList(List<SharePlatform> platformList) {
        this.platformList = platformList;
    }

    public void setupShareView(ShareContentFragment shareContentFragment){
        // componentView is the root that later findView calls search, so it must be assigned
        // first. A click on it also reaches onClick and closes the screen.
        componentView = activity.findViewById(R.id.share_component_layout);
        componentView.setOnClickListener(this);

        shareTitleView = findView(R.id.share_component_title);

        FragmentManager fragmentManager= activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // If the fragment manager already holds a fragment tagged with this class name, that
        // fragment is reused and the passed instance is dropped.
        contentFragment = (ShareContentFragment) fragmentManager.findFragmentByTag(shareContentFragment.getClass().getName());
        if(contentFragment == null){
            contentFragment = shareContentFragment;
        }
        // The fragment is bound before the row is built, so shareComponent is set before any click
        // can call setCurrentPlatform or share.
        contentFragment.bindShareComponent(this);
        transaction.replace(R.id.share_component_content, contentFragment, shareContentFragment.getClass().getName());

        // Does not throw if the activity state has already been saved. The replace is applied
        // asynchronously, not during this call.
        transaction.commitAllowingStateLoss();

        findView(R.id.share_component_cancel).setOnClickListener(this);

        recyclerView = findView(R.id.share_component_platforms);
        // The decoration below gives every item a left gap of qb_px_46 pixels, the first item
        // included.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new Adapter());

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int viewLayoutPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                outRect.left = activity.getResources().getDimensionPixelSize(R.dimen.qb_px_46);
            }
        });

    }


    /**
     * Generic, so callers get the type they assign to without a cast. It throws
     * NullPointerException if setupShareView has not run, because componentView is still null.
     */
    public <T extends View> T findView(int id){
        return componentView.findViewById(id);
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitleView.setText(shareTitle);
    }

    @Override
    public void onClick(View v) {
        // The cancel button and the root layout both dismiss the screen. overridePendingTransition
        // runs after finish to set the exit animation, and 0 means no enter animation.
        if(v.getId() == R.id.share_component_cancel || v == componentView){
            activity.finish();
            activity.overridePendingTransition(0,R.anim.push_bottom_out);
        }
    }

    /**
     * Forwards to the hosted fragment, which handles Weibo results only when Weibo is the current
     * platform.
     */
    public void onNewIntent(Intent intent) {
        contentFragment.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        contentFragment.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * A null option is replaced by an empty one so the activity can still be attached. The
     * ServicePool lookup happens on every call.
     */
    public void shareVideo(ShareOption shareOption){
        if(shareOption == null){
            shareOption = new ShareOption();
        }


        shareOption.activity = activity;
        ShareService shareService = ServicePool.getService(ShareService.class);
        shareService.shareVideo(shareOption);
    }

    /**
     * Hands the option to ShareService as it is, so the caller fills every field the service
     * needs.
     */
    public void shareImages(ShareOption shareOption){
        ShareService shareService = ServicePool.getService(ShareService.class);
        shareService.shareImages(shareOption);
    }

    public ShareDialogActivity getActivity() {
        return activity;
    }

    /**
     * Binds each SharePlatform in platformList to an inflated share_component_item view that shows
     * its title and icon.
     */
    private class Adapter extends RecyclerView.Adapter{
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.share_component_item,parent,false)){};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView platformName = holder.itemView.findViewById(R.id.share_component_platform_name);
            ImageView platformIcon = holder.itemView.findViewById(R.id.share_component_platform_icon);

            platformName.setText(platformList.get(position).title);
            platformIcon.setImageResource(platformList.get(position).iconResId);

            // The position is captured when the item is bound. On a click it indexes platformList,
            // then sets the current platform before calling share.
            final int index = holder.getAdapterPosition();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: tapping the fourth default entry gives id 3 (PLATFORM_WB), so
                    // setCurrentPlatform creates a WeiboShare before share(3) runs.
                    int platform = platformList.get(index).id;
                    contentFragment.setCurrentPlatform(platform);
                    contentFragment.share(platform);
                }
            });
        }

        @Override
        public int getItemCount() {
            return platformList.size();
        }
    }

}
