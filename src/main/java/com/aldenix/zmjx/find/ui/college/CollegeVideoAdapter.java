/*
 * Fills each video row in a college list from a CollegeItemModel: cover image, title, learning and
 * share counts, a share button and a play area. Every bind builds a fresh ShareListener carrying
 * the row's video URL, biz type 3 and content id. The play area opens the "videoPlayer" page with
 * a videoUrl bundle and publishes the same bizId, type 3 and interactive 2 bundle on LiveBus
 * channel 23 that CollegeSubFragment sends on an item click.
 */
package com.aldenix.zmjx.find.ui.college;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.adapter.CommonAdapter;
import com.aldenix.zmjx.base.adapter.ViewHolder;
import com.aldenix.zmjx.find.model.CollegeItemModel;
import com.aldenix.zmjx.find.share.ShareListener;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

import java.util.List;

public class CollegeVideoAdapter extends CommonAdapter<CollegeItemModel> {

    public CollegeVideoAdapter(Context context, int layoutId, List<CollegeItemModel> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CollegeItemModel collegeItemModel, int position) {
        ImageView itemIv = (ImageView)holder.getView(R.id.item_img);
        TextView itemTitle = (TextView)holder.getView(R.id.item_title);
        TextView shareNumTv = (TextView)holder.getView(R.id.share_num);
        TextView learnNumTv = (TextView)holder.getView(R.id.learn_num);

        // Loads the model's content picture into item_img.
        ImageLoader.with(mContext)
                .source(collegeItemModel.getContentPic())
                .target(itemIv)
                .build()
                .show();

        //分享
        ShareListener shareListener = new ShareListener(mContext,
                2,
                collegeItemModel.getContentTitle());
        // The listener is rebuilt on every bind so that a recycled row shares its current item,
        // not the one it showed before.
        shareListener.setVideoUrl(collegeItemModel.getContentVideo());
        shareListener.setBizType(3);
        shareListener.setBizId(collegeItemModel.getContentCollegeId());
        holder.setOnClickListener(R.id.forward_btn,shareListener);

        //播放
        holder.setOnClickListener(R.id.play_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoUrl = collegeItemModel.getContentVideo();
                // With a null or empty video URL the tap does nothing: no page opens and no event
                // is published.
                if(!TextUtils.isEmpty(videoUrl)){
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl",videoUrl);
                    NewPageUtil.pushRN(mContext,"videoPlayer",bundle);
                    Bundle bizDataBundle = new Bundle();
                    bizDataBundle.putLong("bizId", collegeItemModel.getContentCollegeId());
                    bizDataBundle.putInt("type", 3);
                    bizDataBundle.putInt("interactive", 2);
                    LiveBus.publish(23, bizDataBundle);
                }
            }
        });

        itemTitle.setText(collegeItemModel.getContentTitle());
        // Each count is concatenated with fixed suffix text; for example, a learning count of 12
        // shows as 12 followed by the suffix.
        learnNumTv.setText(collegeItemModel.getContentLearningNum()+"人学习");
        shareNumTv.setText(collegeItemModel.getContentShareNum()+"人分享");
    }
}
