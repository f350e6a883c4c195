/*
 * Screen that shows goods by category as a swipeable pager with a matching custom tab strip,
 * registered with the service pool under "/app/tiktok". onCreate makes the status bar transparent,
 * links the pager and tabs, subscribes to tab-switch messages, and then loads categories through
 * the view model. A successful, non-empty load first adds one tab per category. It then refills
 * the categoryModelList that the page adapter was built on, so tabs and pages follow the same
 * order.
 */
package com.aldenix.zmjx.home.ui.tiktok;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.util.LiveBus;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.home.entry.CategoryEntry;
import com.aldenix.zmjx.home.model.CategoryModel;
import com.aldenix.zmjx.home.ui.tiktok.adapter.TiktokCategoryPageAdapter;
import com.aldenix.zmjx.home.ui.tiktok.model.TIktokMsg;
import com.aldenix.zmjx.home.viewmodel.TikTokViewModel;
import com.aldenix.zmjx.network.RequestHelper;

import java.util.ArrayList;
import java.util.List;

@Service(path = "/app/tiktok")
public class TikTokGoodsActivity extends ZMActivity<TikTokViewModel> implements IService {

    private List<CategoryModel> categoryModelList = new ArrayList<>();
    /**
     * Package-visible so TikTokGoodsActivity_ViewBinding can assign it; initVIew dereferences both
     * fields, so they must be bound before onCreate calls it.
     */
    ViewPagerFixed viewPager;
    XTabLayout tabLayout;
    private TiktokCategoryPageAdapter categoryAdapter;

    /**
     * Bound to the iv_back view by the view binding; closes the screen.
     */
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this, Color.TRANSPARENT);
        initVIew();
        getCategory();
    }

    private void initVIew() {
        // The adapter is given this activity's list, and later loads clear and refill that same
        // list before passing it again and notifying.
        categoryAdapter = new TiktokCategoryPageAdapter(getSupportFragmentManager(), categoryModelList);
        viewPager.setAdapter(categoryAdapter);
        // The pager-to-tab and tab-to-pager listeners keep the selection in sync both ways.
        viewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // A null message from channel 52 is ignored; otherwise the pager jumps to the message's
        // tab, and the same message is republished on channel 51 100 ms later.
        LiveBus.subscribeForMulti(52, this, TIktokMsg.class,
                item -> {
                    if (item == null) {
                        return;
                    }
                    Log.d("TikTokGoodsActivity", "收到消息 tab ：" + item.getTab());
                    viewPager.setCurrentItem(item.getTab());
                    viewPager.postDelayed(() -> LiveBus.publish(51,item), 100);
                });
    }


    private void getCategory() {
        viewModel.getCategory(new DefaultCallback<CategoryEntry>() {
            @Override
            public void onSuccess(CategoryEntry result) {
                List<CategoryModel> categoryModelList = result.getEntry();
                // A null or empty list leaves the current tabs and pages untouched; tabs are added
                // before the page list is replaced.
                if (categoryModelList != null && categoryModelList.size() > 0) {
                    setTabLayout(categoryModelList);
                    TikTokGoodsActivity.this.categoryModelList.clear();
                    TikTokGoodsActivity.this.categoryModelList.addAll(categoryModelList);
                    categoryAdapter.setCategoryModels(TikTokGoodsActivity.this.categoryModelList);
                    categoryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getCategory2() {
        RequestHelper.obtain(NewApi.class)
                .getTiktokCategory()
                .callback(getViewModel(), new DefaultCallback<CategoryEntry>() {
                    @Override
                    public void onSuccess(CategoryEntry result) {
                        List<CategoryModel> categoryModelList = result.getEntry();
                        if (categoryModelList != null && categoryModelList.size() > 0) {
                            setTabLayout(categoryModelList);
                            TikTokGoodsActivity.this.categoryModelList.clear();
                            TikTokGoodsActivity.this.categoryModelList.addAll(categoryModelList);
                            categoryAdapter.setCategoryModels(TikTokGoodsActivity.this.categoryModelList);
                            categoryAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable cause, String message) {
                    }
                });
    }

    private void testGetCategory() {
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<CategoryModel> categoryModelList = new ArrayList();
                for (int i = 0; i < 8; i++) {
                    CategoryModel categoryModel = new CategoryModel();
                    categoryModel.setCatId(i);
                    categoryModel.setCatName("我是分类" + i);
                    categoryModelList.add(categoryModel);
                }
                setTabLayout(categoryModelList);
                TikTokGoodsActivity.this.categoryModelList.clear();
                TikTokGoodsActivity.this.categoryModelList.addAll(categoryModelList);
                categoryAdapter.setCategoryModels(TikTokGoodsActivity.this.categoryModelList);
                categoryAdapter.notifyDataSetChanged();
            }
        }, 2000);
    }

    /**
     * Appends one custom tab per category, in list order, without removing existing tabs. Only the
     * tab at index 1 shows its icon; the rest use INVISIBLE so they keep the same space. Example:
     * 8 categories give 8 tabs, with the icon on the second.
     */
    private void setTabLayout(List<CategoryModel> categoryModelList) {
        for (int i = 0; i < categoryModelList.size(); i++) {
            XTabLayout.Tab tab = tabLayout.newTab();
            View tabView = LayoutInflater.from(this).inflate(R.layout.tab_tiktok_goods, null);
            TextView textView = tabView.findViewById(R.id.tv_tab_text);
            textView.setText(categoryModelList.get(i).getCatName());
            ImageView imageView = tabView.findViewById(R.id.iv_tab_icon);
            if (i == 1) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_tiktok_goods;
    }
}
