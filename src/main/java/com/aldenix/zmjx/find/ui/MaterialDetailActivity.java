/*
 * Shows one promotional material whose id arrives in the launching intent under "materialId".
 * onCreate reads the id and starts the detail request. A successful response fills the views
 * through setDetailView and caches the model and its status. The cached model feeds the modify
 * action. The cached status is published as LiveBus event 59 after a delete, or when event 60
 * arrives. Media taps open a video player or an image viewer, and
 * MaterialDetailActivity_ViewBinding assigns the view fields and routes back, delete and modify
 * clicks to onClick.
 */
package com.aldenix.zmjx.find.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.util.LiveBus;
import com.aldenix.widget.RoundImageView;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.find.model.MaterialItemModelNew;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.utils.CommodityViewUtil;
import com.aldenix.zmjx.widget.AddMediaRecyclerView;
import com.aldenix.zmjx.widget.MediaData;

import java.util.ArrayList;

@Service(path = "/app/materialDetail")
public class MaterialDetailActivity extends ZMActivity<CommonViewModel> implements AddMediaRecyclerView.OnClickListener, IService {

    ScrollView detailView;
    TextView tvCategory;

    RelativeLayout rlGoodsPlatformContainer;
    TextView tvGoodsPlatform;

    LinearLayout llGoodsInfoContainer;
    RelativeLayout materialSelectedGoods;
    RoundImageView ivGoods;
    ImageView ivShopLogo;
    TextView tvGoodsTitle;
    TextView tvCommission;
    TextView tvGoodsPrice;
    TextView tvGoodsEndPrice;
    TextView tvSoldNum;

    AddMediaRecyclerView addMediaView;
    TextView tvDocument;

    TextView tvRefuseReason;

    LinearLayout bottomBar;
    TextView tvDelete;
    TextView tvModify;

    /**
     * Holds -1 when the intent lacks the extra; both the detail request and the delete request
     * send this value.
     */
    private int materialId;
    private MaterialItemModelNew material;
    /**
     * Copied from the model in setDetailView, so it stays 0 until a detail response with a
     * non-null entry arrives.
     */
    private int materialStatus;

    @Override
    public int initLayoutId() {
        return R.layout.activity_material_detail;
    }

    /**
     * Receives the debounced clicks wired by the binding class for the back, delete and modify
     * views.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_delete:
                deleteMaterial();
                break;

            case R.id.tv_modify:
                // 修改推广素材
                if (material != null) {
                    AppRouter.showPublishMaterial(this, material.getMaterialType(), material);
                } else {
                    // Reached when modify is tapped before the detail loaded or after the server
                    // returned a null entry.
                    ToastUtil.show(this, "数据异常");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this, 0);
        if (getIntent() != null) {
            materialId = getIntent().getIntExtra("materialId", -1);
        }
        getMaterialDetail();
    }

    @Override
    public void initViewObservable() {
        // Event 60 is handled like a successful delete: the current status is republished as event
        // 59 and the screen closes.
        LiveBus.subscribe(60, this, void.class, n -> {
            LiveBus.publish(59, materialStatus);
            finish();
        });
    }

    // 获取推广素材详情
    private void getMaterialDetail() {
        // The dialog is hidden on both the success and the error path, so a failed request does
        // not leave it showing.
        showProgressDialog();
        RequestHelper.obtain(NewApi.class)
                .getMaterialDetail(materialId)
                .callback(getViewModel(), new DefaultCallback<CommonEntry<MaterialItemModelNew>>() {
                    @Override
                    public void onSuccess(CommonEntry<MaterialItemModelNew> response) {
                        hideProgressDialog();
                        setDetailView(response.getEntry());
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        hideProgressDialog();
                        super.onError(e, errorMsg);
                    }
                });

    }

    /**
     * Material type 2 hides the platform and goods blocks; any other type fills them. Status 2
     * shows the bar with the refuse reason. Status 3 or 4 shows the bar without modify and
     * restyles delete. Any other status leaves the bar as the layout defines it.
     */
    private void setDetailView(MaterialItemModelNew material) {
        this.material = material;
        // A null entry stops here, leaving the views as they were and the cached model null, so a
        // later modify tap shows the error toast.
        if (this.material == null) return;

        detailView.setVisibility(View.VISIBLE);
        if (2 == this.material.getMaterialType()) {
            rlGoodsPlatformContainer.setVisibility(View.GONE);
            llGoodsInfoContainer.setVisibility(View.GONE);
        } else {
            rlGoodsPlatformContainer.setVisibility(View.VISIBLE);
            llGoodsInfoContainer.setVisibility(View.VISIBLE);

            materialSelectedGoods.setVisibility(View.VISIBLE);
            tvGoodsPlatform.setText(getPlatformByCode(this.material.getPlatform()));

            ImageLoader.displayImage(ivGoods, this.material.getMainImgUrl());
            CommodityViewUtil.setShopLogoByShopType(this.material.getShopType(), ivShopLogo);
            tvGoodsTitle.setText(this.material.getItemTitle());

            tvCommission.setText(getString(R.string.rebate_value_text, this.material.getCommission()));
            tvGoodsPrice.setText(getString(R.string.format_s_rmb, this.material.getPrice()));
            // setFlags replaces every paint flag with strike-through plus anti-aliasing, so the
            // original price is drawn struck out.
            tvGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvGoodsEndPrice.setText(this.material.getItemEndPrice());
            tvSoldNum.setText(this.material.getItemSale2());
        }
        tvCategory.setText(this.material.getCatName());

        addMediaView.setVideo(this.material.getVideoCoverUrl(), this.material.getVideoUrl(), true);
        if (!TextUtils.isEmpty(this.material.getImgUrls())) {
            // imgUrls is comma-separated: "a.jpg,b.jpg" becomes two images; a null or empty value
            // adds none.
            addMediaView.setImages(true, this.material.getImgUrls().split(","));
        }
        // Registered after the media is set, so taps reach onClick(View, int, int) below.
        addMediaView.setOnClickListener(this);
        tvDocument.setText(this.material.getTjRemark());

        // 状态为2、3、4时显示底部操作栏
        materialStatus = this.material.getMaterialStatus();
        if (2 == materialStatus || 4 == materialStatus || 3 == materialStatus) {
            bottomBar.setVisibility(View.VISIBLE);
            // Inside the outer branch this holds only for status 2.
            if (4 != materialStatus && 3 != materialStatus) {
                tvRefuseReason.setVisibility(View.VISIBLE);
                tvRefuseReason.setText(this.material.getRefuseReason());
            } else {
                tvModify.setVisibility(View.GONE);
                tvDelete.setBackgroundResource(R.drawable.bg_ec583f_r47);
                tvDelete.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Deletes by materialId. On success it shows a toast, publishes the cached status as event 59
     * and closes the screen.
     */
    private void deleteMaterial() {
        showProgressDialog();
        RequestHelper.obtain(NewApi.class)
                .deleteMaterial(materialId)
                .callback(getViewModel(), new DefaultCallback<BaseEntry>() {
                    @Override
                    public void onSuccess(BaseEntry entry) {
                        hideProgressDialog();
                        ToastUtil.show(MaterialDetailActivity.this, "删除成功");
                        LiveBus.publish(59, materialStatus);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        hideProgressDialog();
                        super.onError(e, errorMsg);
                    }
                });
    }

    @Override
    public void onDelete(MediaData data) {
    }

    @Override
    public void onClick(View view, int position, int mediaType) {
        // Type 1 plays the video URL of the tapped item, type 2 opens that one image in the
        // viewer, and any other type is ignored.
        if (1 == mediaType) {
            AppRouter.startVideoPlayer(addMediaView.getData().get(position).getVideoUrl());
        } else if (2 == mediaType) {
            // Only the tapped image is passed, which is why the viewer starts at index 0.
            ArrayList<String> list = new ArrayList<>(1);
            list.add(addMediaView.getData().get(position).getUrl());
            AppRouter.showImages(this, list, 0);
        }
    }

    /**
     * Codes 1, 2, 3 and 5 have names; 4 and every other value fall to the unknown-platform label.
     */
    private String getPlatformByCode(int platform) {
        switch (platform) {
            case 1:
                return "淘宝";
            case 2:
                return "京东";
            case 3:
                return "拼多多";
            case 5:
                return "苏宁";
            default:
                return "未知平台";
        }
    }

}
