/*
 * Renders the voice-course section: a header with a title and a "more" link above an
 * auto-scrolling banner of course cards. The banner receives the course models themselves as its
 * images. Its loader inflates a card layout for each page and fills the title and description from
 * each model. A page click opens the details URL of the course at the same index in the model's
 * list.
 */
package com.aldenix.zmjx.base.typeadapter.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.base.typeadapter.TypeItemAdapter;
import com.aldenix.zmjx.base.typeadapter.TypeViewHolder;
import com.aldenix.zmjx.find.model.NewCollegeItemModel;
import com.aldenix.zmjx.find.model.NewCollegeModel;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;

public class VoiceCourseAdapter extends TypeItemAdapter<NewCollegeModel>{

    @Override
    public TypeViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return TypeViewHolder.createViewHolder(parent, R.layout.college_voice);
    }

    @Override
    public void bindViewHolder(TypeViewHolder holder, NewCollegeModel model, int position) {
        TextView title = holder.getView(R.id.college_voice_title);
        TextView more = holder.getView(R.id.college_voice_more);

        // Returning here also skips the whole banner setup, leaving the banner unconfigured for a
        // section without info.
        if (model.getInfoVo() == null) {
            return;
        }
        title.setText(model.getInfoVo().getTitle());
        more.setText(model.getInfoVo().getName());

        more.setOnClickListener(v -> NewPageUtil.pushPage(getContext(), model.getInfoVo().getUrl()));


        Banner banner = holder.getView(R.id.college_voice_banner);
        banner.setBannerStyle(0);
        banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                // Paths that are not course models are ignored, leaving the card's texts as they
                // were inflated.
                if (path instanceof NewCollegeItemModel) {
                    NewCollegeItemModel model = (NewCollegeItemModel) path;
                    TextView title = imageView.findViewById(R.id.college_voice_item_title);
                    TextView desc = imageView.findViewById(R.id.college_voice_item_desc);
                    title.setText(model.getContentTitle());
                    desc.setText(model.getDesc());
                }
            }

            @Override
            public View createImageView(Context context) {
                TypeViewHolder holder = TypeViewHolder.createViewHolder(banner, R.layout.college_voice_item);
                View item = holder.itemView;
                return item;
            }
        });
        // Pages advance every 3000 ms once start() has run.
        banner.setDelayTime(3000);
        banner.setOnBannerListener(index -> {
            NewPageUtil.pushPage(getContext(), model.getZmjxCourseVoList().get(index).getDetailsURL());
        });
        // Images are set last, after the loader and the listener, and start() then builds the
        // pages. The list is copied so the banner holds its own list.
        banner.setImages(new ArrayList<>(model.getZmjxCourseVoList()));
        banner.start();
    }
}
