/*
 * Click handler that gathers share content for a list of goods and hands it to the app's share
 * dialog. Every model becomes a main-image parameter carrying its item id, its head picture and
 * the platform given at construction. The speed-dial list supplies the extra image URLs. Null
 * lists yield empty lists rather than errors, and the tab and id pass straight through to
 * AppRouter.openShareDialog.
 */
package com.aldenix.zmjx.find.share;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.business.share.SharePicParam;
import com.aldenix.zmjx.find.model.FindMultiGoodsModel;

import java.util.ArrayList;
import java.util.List;

public class ShareComListenerV2 implements View.OnClickListener {
    private Context mContext;
    private List<FindMultiGoodsModel> jrbkItemsDetailPageVOList;
    private int platForm;
    private int tab;
    private long id;

    private String forwardWords;
    private List<String> speedDialList;

    public ShareComListenerV2(Context context, int tab, long id, int platForm, String forwordWords, List<FindMultiGoodsModel> jrbkItemsDetailPageVOList, List<String> speedDialList) {
        mContext = context;
        this.tab = tab;
        this.id = id;
        this.platForm = platForm;
        this.forwardWords = forwordWords;
        this.jrbkItemsDetailPageVOList = jrbkItemsDetailPageVOList;
        this.speedDialList = speedDialList;
    }


    @Override
    public void onClick(View v) {

        //主图
        ArrayList<SharePicParam> mainImgInfoList = new ArrayList<>();

        if (null != jrbkItemsDetailPageVOList && jrbkItemsDetailPageVOList.size() > 0) {
            for (int i = 0; i < jrbkItemsDetailPageVOList.size(); i++) {
                FindMultiGoodsModel model = jrbkItemsDetailPageVOList.get(i);
                SharePicParam sharePicParam = new SharePicParam();
                sharePicParam.setItemId(model.getItemId());
                sharePicParam.setImgType("1");
                sharePicParam.setPlatForm(this.platForm);
                sharePicParam.setImageUrls(model.getItemHeadPic());
                mainImgInfoList.add(sharePicParam);
            }
        }

        //子图
        ArrayList<String> subImgUrlList = new ArrayList<>();
        if (null != speedDialList && speedDialList.size() > 0) {
            for (int i = 0; i < speedDialList.size(); i++) {
                // For example, with tab 2 and URLs [a, "", c], index 0 is dropped and the empty
                // string is filtered out, leaving only c; with any other tab, a and c are kept.
                if (tab == 2 && i == 0) {
                    // tab 2 skips the first entry
                } else {
                    String url = speedDialList.get(i);
                    if (!TextUtils.isEmpty(url)) {
                        subImgUrlList.add(url);
                    }
                }
            }
        }
        // The dialog opens even when both lists are empty.
        AppRouter.openShareDialog(mContext, tab, id, mainImgInfoList, subImgUrlList, forwardWords);

    }


}
