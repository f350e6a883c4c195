/*
 * Lets the user create or edit a material post. It picks a category, for type 1 a goods source and
 * an item, adds images or a video, and writes a remark of up to 200 characters. onCreate builds
 * the shared `material` model from saved state, an intent model or intent goods extras. Each UI
 * callback then updates that model and re-runs isAllSet to enable or disable the publish button.
 * Publishing is two-stage: prePublish uploads any local media through AliOssManager and writes the
 * returned URLs back into the media entries. Once every upload has succeeded, publish copies those
 * URLs into `material` and posts it. Pending upload tasks are kept in `ossAsyncTasks` so they can
 * be cancelled on a retry, a failure or destroy.
 */
package com.aldenix.zmjx.find.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.aldenix.baseservices.permission.PermissionHelper;
import com.aldenix.baseservices.permission.PermissionListener;
import com.aldenix.thirdparty.alioss.AliOssManager;
import com.aldenix.util.LiveBus;
import com.aldenix.widget.RoundImageView;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.ZMActivity;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.business.live.utils.StatusBarUtil;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.find.model.MaterialItemModelNew;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.model.CategoryModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.ui.home.model.CommonCommodityModel;
import com.aldenix.zmjx.utils.CommodityViewUtil;
import com.aldenix.zmjx.utils.NewPageUtil;
import com.aldenix.zmjx.widget.AddMediaRecyclerView;
import com.aldenix.zmjx.widget.MediaData;
import com.aldenix.zmjx.widget.UploadFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered with the service pool under this path, which is how other code can reach this screen
 * through the IService lookup.
 */
@Service(path = "/app/publishMaterial")
public class PublishMaterialActivity extends ZMActivity<CommonViewModel> implements AddMediaRecyclerView.OnClickListener,
        SelectMediaPopWindow.OnSelectClickListener, IService {

    /**
     * Bundle and intent keys. MATERIAL_DATA carries the serialized model both as an intent extra
     * and in saved state, and the two booleans are only written to and read from saved state.
     */
    private static final String MATERIAL_TYPE = "material_type";

    private static final String MATERIAL_DATA = "material_data";

    private static final String IS_MODIFY = "is_modify";

    private static final String IS_CUSTOM_HOT = "is_custom_hot";

    /**
     * Request codes that route onActivityResult: images come straight from the gallery, while a
     * picked video goes first to the clip screen and then returns under the clip code.
     */
    private static final int REQUEST_IMAGE_CODE = 99;
    private static final int REQUEST_VIDEO_CODE = 100;
    private static final int REQUEST_VIDEO_CLIP_CODE = 101;

    /**
     * Cap on images; onSelect subtracts the images already present so the gallery cannot push the
     * total past nine.
     */
    private static final int MAX_IMAGE_COUNT = 9;
    private static final int MAX_VIDEO_COUNT = 1;
    /**
     * Remark length used to compute the remaining-character counter shown beside the input.
     */
    private static final int MAX_INPUT_COUNT = 200;

    private SelectMediaPopWindow selectMediaPopWindow;

    @Override
    public int initLayoutId() {
        return R.layout.activity_publish_material;
    }

    RoundImageView ivGoods;
    TextView tvGoodsTitle;
    ImageView ivShopLogo;
    TextView tvCommission;
    TextView tvGoodsEndPrice;
    TextView tvGoodsPrice;
    TextView tvSoldNum;
    TextView tvPublish;
    AddMediaRecyclerView addMediaView;
    EditText etInput;
    TextView tvRemainingTextCount;

    /**
     * The model every handler mutates and publish finally sends; it must be non-null after
     * onCreate, because the text watcher and isAllSet dereference it.
     */
    private MaterialItemModelNew material;

    /**
     * True when editing an existing material; on success it triggers a LiveBus event so another
     * screen can react to the change.
     */
    private boolean isModify;

    TextView tvSelectGoodsTitle;
    TextView tvAddMediaTitle;
    RelativeLayout materialSelectGoods;
    RelativeLayout materialSelectGoodsPlatform;
    RelativeLayout materialSelectedGoods;
    RelativeLayout materialCategory;
    TextView tvCategorySelectTip;
    TextView tvSelectGoodsPlatformTip;
    TextView tvSelectGoodsTip;

    /**
     * Both popups are built lazily on first tap and reused afterwards, so their titles, data and
     * listeners are set only once.
     */
    private WheelSelectPopupWindow categorySelectWindow;
    private WheelSelectPopupWindow platformSelectWindow;
    private List<CategoryModel> categoryModels;
    /**
     * Display names for the source picker; the picker position indexes this array and platformIds
     * in parallel, so both must keep the same order and length.
     */
    private String[] platforms = new String[]{"淘宝/天猫", "京东", "拼多多", "苏宁"};
    /**
     * Server platform codes, which are not contiguous: position 3 maps to code 5, so
     * getPlatformByCode must list the same codes.
     */
    private int[] platformIds = new int[]{1, 2, 3, 5};

    /**
     * 5 * 1024 = 5120, passed to the gallery's minimumCompressSize option.
     */
    private static final int COMPRESS_THRESHOLD = 5 * 1024;

    /**
     * Upload tasks from the latest prePublish run; replaced on each run after the previous tasks
     * are cancelled.
     */
    private List<OSSAsyncTask> ossAsyncTasks = new ArrayList<>();


    /**
     * Dispatches clicks by view id; each picker that changes `material` re-checks isAllSet so the
     * publish button tracks completeness.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.material_select_goods) {
            // Goods can only be picked after a source is chosen, because the goods screen is
            // opened for that platform code.
            if (material.getPlatform() > 0) {
                AppRouter.showSelectGoods(material.getPlatform());
            } else {
                ToastUtil.show(this, "请先选择商品来源");
            }
        } else if (id == R.id.material_category) {
            // If categories have not loaded yet, the user is told and the request is retried; the
            // popup opens on the next tap once data has arrived.
            if (categoryModels == null || categoryModels.size() <= 0) {
                ToastUtil.show(this, "获取分类数据失败");
                getCategory();
            } else {
                // The popup title depends on the material type: type 1 gets one label and every
                // other type gets the other.
                if (categorySelectWindow == null) {
                    categorySelectWindow = new WheelSelectPopupWindow(this);
                    categorySelectWindow.setTitle(material.getMaterialType() == 1 ? "爆款素材" : "宣传素材");
                    List<String> catNames = new ArrayList<>(categoryModels.size());
                    for (int i = 0; i < categoryModels.size(); i++) {
                        catNames.add(categoryModels.get(i).getCatName());
                    }
                    categorySelectWindow.setData(catNames);
                    // The selected position indexes categoryModels directly, which matches because
                    // catNames was built from it in the same order.
                    categorySelectWindow.setOnSelectListener(position -> {
                        material.setCatId(categoryModels.get(position).getCatId());
                        material.setCatName(categoryModels.get(position).getCatName());
                        tvCategorySelectTip.setText(material.getCatName());
                        tvPublish.setEnabled(isAllSet());
                    });
                }
                categorySelectWindow.showAtBottom(v);
            }
        } else if (id == R.id.material_select_goods_platform) {
            // The source picker has fixed data, so unlike categories it needs no loading check.
            if (platformSelectWindow == null) {
                platformSelectWindow = new WheelSelectPopupWindow(this);
                platformSelectWindow.setTitle("选择商品来源");
                platformSelectWindow.setData(Arrays.asList(platforms));
                // Stores the numeric code rather than the label, since isAllSet and the goods
                // picker both test getPlatform() > 0.
                platformSelectWindow.setOnSelectListener(position -> {
                    tvSelectGoodsPlatformTip.setText(platforms[position]);
                    material.setPlatform(platformIds[position]);
                    tvPublish.setEnabled(isAllSet());
                });
            }
            platformSelectWindow.showAtBottom(v);
        } else if (id == R.id.tv_publish) {
            // Disabled before uploading so repeated taps cannot start a second run; upload failure
            // or publish error re-enables it.
            tvPublish.setEnabled(false);
            prePublish();
        } else if (id == R.id.tv_tutorial) {
            // Opens the tutorial page through NewPageUtil.
            NewPageUtil.pushPage(PublishMaterialActivity.this, "http://help.example/FE/help/fquan.html");
        }
    }

    /**
     * True when the screen was launched with item extras to post that specific item; it hides the
     * source and goods pickers and survives recreation via saved state.
     */
    private boolean isCustomHot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(PublishMaterialActivity.this, 0);
        StatusBarUtil.StatusBarLightMode(PublishMaterialActivity.this);

        // A saved state takes priority over the intent. A non-null intent material puts the
        // screen in edit mode further down; a saved state restores the mode it was saved with.
        if (savedInstanceState != null) {
            material = (MaterialItemModelNew) savedInstanceState.getSerializable(MATERIAL_DATA);
            isCustomHot = savedInstanceState.getBoolean(IS_CUSTOM_HOT);
        } else {
            material = (MaterialItemModelNew) getIntent().getSerializableExtra(MATERIAL_DATA);
        }

        // Registered before the model is filled in, so etInput.setText in initViewWithPassedData
        // also updates the counter, the remark and the button state.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter never goes negative: with 230 characters it shows max(0, 200 - 230)
                // = 0.
                tvRemainingTextCount.setText(String.valueOf(Math.max(0, MAX_INPUT_COUNT - s.length())));
                material.setTjRemark(String.valueOf(s));
                tvPublish.setEnabled(isAllSet());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // No model from saved state or intent means a new post, seeded either from item extras or
        // from just a material type.
        if (material == null) {
            material = new MaterialItemModelNew();
            // A non-empty itemId extra means a specific item was passed in, so the post becomes
            // type 1 with that item prefilled and shown.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("itemId"))) {
                material.setMaterialType(1);
                material.setItemTitle(getIntent().getStringExtra("itemTitle"));
                material.setMainImgUrl(getIntent().getStringExtra("itemImgUrl"));
                material.setItemId(getIntent().getStringExtra("itemId"));
                // Missing extras fall back to platform 1 and shop type 0.
                material.setPlatform(getIntent().getIntExtra("platform", 1));
                material.setCommission(getIntent().getStringExtra("commission"));
                material.setPrice(getIntent().getStringExtra("price"));
                material.setItemEndPrice(getIntent().getStringExtra("itemEndPrice"));
                material.setItemSale2(getIntent().getStringExtra("itemSale2"));
                material.setShopType(getIntent().getIntExtra("shopType", 0));
                materialSelectedGoods.setVisibility(View.VISIBLE);
                setGoodsContentView();
                isCustomHot = true;
            } else {
                // Defaults to type 1 when the caller passes no type.
                material.setMaterialType(getIntent().getIntExtra(MATERIAL_TYPE, 1));
            }
        } else {
            // A model from the intent with no saved state means editing, so isModify is true;
            // after recreation the saved flag is used instead.
            isModify = savedInstanceState == null || savedInstanceState.getBoolean(IS_MODIFY);
            initViewWithPassedData();
        }
        // Type 2 posts and item-prefilled posts never pick goods, so both goods pickers are
        // hidden; only type 2 also changes the media title and hint.
        if (2 == material.getMaterialType() || isCustomHot) {
            materialSelectGoodsPlatform.setVisibility(View.GONE);
            materialSelectGoods.setVisibility(View.GONE);

            if (!isCustomHot) {
                tvAddMediaTitle.setText("上传宣传素材");
                etInput.setHint("添加分享文案");
            }
        }
        // Requested after the type is final, since categories are loaded per material type.
        getCategory();
        addMediaView.setOnClickListener(this);
    }

    /**
     * Saves the whole model and both mode flags so onCreate can rebuild the same screen and mode
     * after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(MATERIAL_DATA, material);
        outState.putBoolean(IS_MODIFY, isModify);
        outState.putBoolean(IS_CUSTOM_HOT, isCustomHot);
    }

    @Override
    public void initViewObservable() {
        // 58: selected goods event
        LiveBus.subscribe(58, this, CommonCommodityModel.class, commonCommodityModel -> {
            // Copies the chosen item's fields into the model, replacing any earlier choice, then
            // shows it and re-checks completeness.
            if (commonCommodityModel != null) {
                material.setItemTitle(commonCommodityModel.getItemTitle());
                material.setMainImgUrl(commonCommodityModel.getMainImgUrl());
                material.setItemId(commonCommodityModel.getItemId());
                material.setPlatform(commonCommodityModel.getPlatForm());
                material.setCommission(commonCommodityModel.getCommission());
                material.setPrice(commonCommodityModel.getPrice());
                material.setItemEndPrice(commonCommodityModel.getItemEndPrice());
                material.setItemSale2(commonCommodityModel.getItemSale2());
                material.setShopType(commonCommodityModel.getShopType());
                setGoodsView();
                tvPublish.setEnabled(isAllSet());
            }
        });
    }

    /**
     * Shows the selected-goods card and switches the labels to the "already added / choose again"
     * wording before filling in the item details.
     */
    private void setGoodsView() {
        materialSelectedGoods.setVisibility(View.VISIBLE);
        tvSelectGoodsTitle.setText("已添加商品");
        tvSelectGoodsTip.setText("重新选择");
        setGoodsContentView();
    }

    /**
     * Fills the goods card from `material` alone, so it must run after the item fields have been
     * set.
     */
    private void setGoodsContentView() {
        ImageLoader.displayImage(ivGoods, material.getMainImgUrl());
        CommodityViewUtil.setShopLogoByShopType(material.getShopType(), ivShopLogo);
        tvCommission.setText(getString(R.string.rebate_value_text, material.getCommission()));
        tvGoodsPrice.setText(getString(R.string.format_s_rmb, material.getPrice()));
        // Strikes through the original price so it reads as the pre-discount price next to the end
        // price.
        tvGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvGoodsEndPrice.setText(material.getItemEndPrice());
        tvSoldNum.setText(material.getItemSale2());
        tvGoodsTitle.setText(material.getItemTitle());
    }

    /**
     * Loads categories for the current material type; on success it only stores the list, so an
     * open popup is not refreshed.
     */
    private void getCategory() {
        RequestHelper.obtain(NewApi.class).getMaterialCategory(material.getMaterialType())
                .callback(getViewModel(), new DefaultCallback<CommonListEntry<CategoryModel>>() {
                    @Override
                    public void onSuccess(CommonListEntry<CategoryModel> models) {
                        PublishMaterialActivity.this.categoryModels = models.getEntry();
                        if (categoryModels != null && categoryModels.size() > 0) {
                            // Drops a leading "all" entry so it cannot be chosen as a real
                            // category.
                            if ("全部".equals(categoryModels.get(0).getCatName()))
                                categoryModels.remove(0);
                        }
                    }
                });
    }

    /**
     * Restores the UI for an existing model; only type 1 has a source and item to show, and all
     * types restore media, remark and button state.
     */
    private void initViewWithPassedData() {
        if (1 == material.getMaterialType()) {
            tvCategorySelectTip.setText(material.getCatName());
            tvSelectGoodsPlatformTip.setText(getPlatformByCode(material.getPlatform()));
            setGoodsView();
        } else {
            tvCategorySelectTip.setText(material.getCatName());
        }
        // Media passed in are added with the first argument true, unlike the false used for newly
        // picked files.
        addMediaView.addVideo(true, material.getVideoCoverUrl(), material.getVideoUrl());
        if (!TextUtils.isEmpty(material.getImgUrls())) {
            // Image URLs are stored comma-joined, the same format publish writes.
            addMediaView.addImages(true, material.getImgUrls().split(","));
        }
        etInput.setText(material.getTjRemark());
        tvPublish.setEnabled(isAllSet());
    }

    /**
     * Ready to publish needs a category, a remark and more than one media entry; the entry of type
     * 0 that opens the picker is skipped by getUploadFiles, so one entry alone means nothing has
     * been added. Type 1 also needs a source code above zero and an item id.
     */
    private boolean isAllSet() {
        boolean base = !TextUtils.isEmpty(material.getCatName())
                && (addMediaView.getData().size() > 1) & (!TextUtils.isEmpty(material.getTjRemark()));
        // Type 1 adds the goods requirements on top of the base check.
        if (material.getMaterialType() == 1) {
            return base && material.getPlatform() > 0 && !TextUtils.isEmpty(material.getItemId());
        } else {
            return base;
        }
    }

    /**
     * Uploads every pending file in parallel and calls publish only after all have succeeded; any
     * failure stops the run.
     */
    private void prePublish() {
        showProgressDialog();
        List<UploadFile> files = getUploadFiles();
        // With nothing left to upload (for example an edit that only changes text), it goes
        // straight to submitting.
        if (files.size() == 0) {
            publish();
            return;
        }
        // Cancels unfinished tasks from an earlier run before replacing the list, so their
        // callbacks cannot write URLs for a stale run.
        cancelAllOssTask();
        ossAsyncTasks = new ArrayList<>();
        // A one-element array so the callbacks can change the count; every increment runs on the
        // UI thread, so the count stays consistent.
        int[] succCount = new int[]{0};
        for (int i = 0; i < files.size(); i++) {
            UploadFile uploadFile = files.get(i);
            // Object key comes from the upload file's name and the local source from its path.
            PutObjectRequest request = new PutObjectRequest("zmjx-public", uploadFile.getName(), uploadFile.getPath());
            int finalCount = i;
            OSSAsyncTask<PutObjectResult> task = AliOssManager.get().asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("prePublish succ", "result:" + result.toString());
                    // Results are applied on the UI thread because they touch views and the
                    // adapter's data; a finishing activity ignores them.
                    runOnUiThread(() -> {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        succCount[0]++;
                        // Builds the object's public URL from bucket and key and stores it on the
                        // entry at the recorded position, as the video URL or the image or cover
                        // URL.
                        String via = AliOssManager.get().presignPublicObjectURL(request.getBucketName(), request.getObjectKey());
                        if (uploadFile.getType() == 1) {
                            addMediaView.getData().get(uploadFile.getPosition()).setNetworkVideoUrl(via);
                        } else {
                            addMediaView.getData().get(uploadFile.getPosition()).setNetworkUrl(via);
                        }
                        // Only the callback that brings the count to the number of files submits,
                        // e.g. the third success of three.
                        if (succCount[0] == files.size())
                            publish();
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    Log.d("prePublish", "onFailure: file type " + uploadFile.getType() + "--file url " + uploadFile.getPath() + "--position" + finalCount);
                    runOnUiThread(() -> {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        tvPublish.setEnabled(true);
                        hideProgressDialog();
                        // One failure cancels the other pending uploads and hands control back to
                        // the user with the button enabled again.
                        cancelAllOssTask();
                        if (uploadFile.getType() == 1) {
                            ToastUtil.show(PublishMaterialActivity.this, "视频上传失败", true);
                        } else if (uploadFile.getType() == 0) {
                            ToastUtil.show(PublishMaterialActivity.this, "视频封面上传失败", true);
                        } else {
                            MediaData first = addMediaView.getData().get(0);
                            // Converts the list position to a 1-based image number for the
                            // message: with an image first, position 0 becomes 1; with a video at
                            // position 0, the image at position 1 stays 1.
                            int start = first.getType() == 1 ? uploadFile.getPosition() : uploadFile.getPosition() + 1;
                            String order = "第" + start + "张";
                            ToastUtil.show(PublishMaterialActivity.this, order + "图片上传失败", true);
                        }
                    });
                    // Exception details are logged on the callback thread; both may be null
                    // depending on whether the failure was local or from the service.
                    if (clientExcepion != null) {
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        Log.e("prePublishErrorCode", serviceException.getErrorCode());
                        Log.e("prePublishRequestId", serviceException.getRequestId());
                        Log.e("prePublishHostId", serviceException.getHostId());
                        Log.e("prePublish RawMessage", serviceException.getRawMessage());
                    }
                }
            });
            ossAsyncTasks.add(task);
        }
    }

    /**
     * Collects local files that still need uploading, tagged 0 for a video cover, 1 for a video
     * and 2 for an image, with each entry's list position.
     */
    private List<UploadFile> getUploadFiles() {
        List<UploadFile> result = new ArrayList<>();
        for (int i = 0; i < addMediaView.getData().size(); i++) {
            MediaData mediaData = addMediaView.getData().get(i);
            // Skips entries already marked uploaded and the type 0 entry that opens the picker.
            if (mediaData.isUploaded() || mediaData.getType() == 0) {
                continue;
            }
            // A video needs two uploads, its cover and its file, and each is added only if that
            // part has no network URL yet, so a retry skips parts that are already done.
            if (mediaData.getType() == 1) {
                // video
                if (TextUtils.isEmpty(mediaData.getNetworkUrl()))
                    result.add(new UploadFile(mediaData.getUrl(), 0, i));
                if (TextUtils.isEmpty(mediaData.getNetworkVideoUrl()))
                    result.add(new UploadFile(mediaData.getVideoUrl(), 1, i));
            } else {
                // Images become a single upload of type 2 using the entry's local path.
                result.add(new UploadFile(mediaData.getUrl(), 2, i));
            }

        }
        return result;
    }

    /**
     * Copies the uploaded URLs from the media list into the model and submits it; it assumes the
     * list is non-empty when it reads the first entry.
     */
    private void publish() {
        List<MediaData> datas = addMediaView.getData();
        MediaData first = datas.get(0);
        // The video can only be the first entry; when it is not, the video fields are cleared so
        // an edit that removed the video also drops it from the model.
        if (first.getType() == 1) {
            material.setVideoUrl(first.getNetworkVideoUrl());
            material.setVideoCoverUrl(first.getNetworkUrl());
        } else {
            material.setVideoCoverUrl(null);
            material.setVideoUrl(null);
        }

        // Image URLs are joined with commas and no trailing separator, e.g. three images give
        // "a,b,c" and no images give an empty string.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < addMediaView.getData().size(); i++) {
            MediaData mediaData = addMediaView.getData().get(i);
            if (mediaData.getType() == 2) {
                images.add(mediaData.getNetworkUrl());
            }
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < images.size(); i++) {
            builder.append(images.get(i));
            if (i != images.size() - 1)
                builder.append(",");
        }
        material.setImgUrls(builder.toString());
        // On success it shows the submitted-for-review message, fires the edit event if needed and
        // closes; on error it re-enables the button and lets the default handler report the error.
        RequestHelper.obtain(NewApi.class).publishMaterial("application/json", material)
                .callback(getViewModel(), new DefaultCallback<BaseEntry>() {
                    @Override
                    public void onSuccess(BaseEntry o) {
                        hideProgressDialog();
                        ToastUtil.show(PublishMaterialActivity.this, "素材提交成功，请耐心等待审核");
                        if (isModify)
                            LiveBus.publish(60, null);
                        finish();
                    }

                    // The view null check is there because this callback can arrive late; the
                    // dialog is hidden either way.
                    @Override
                    public void onError(Throwable e, String msg) {
                        if (tvPublish != null) {
                            tvPublish.setEnabled(true);
                        }
                        hideProgressDialog();
                        super.onError(e, msg);
                    }
                });
    }

    /**
     * Maps a server platform code to its display label; codes outside 1, 2, 3 and 5 get the
     * unknown-platform label.
     */
    private String getPlatformByCode(int platformCode) {
        String platform;
        switch (platformCode) {
            case 1:
                platform = "淘宝/天猫";
                break;
            case 2:
                platform = "京东";
                break;
            case 3:
                platform = "拼多多";
                break;
            case 5:
                platform = "苏宁";
                break;
            default:
                platform = "未知平台";
                break;
        }
        return platform;
    }

    @Override
    public void onClick(View view, int position, int type) {
        if (1 == type) {
            AppRouter.startVideoPlayer(addMediaView.getData().get(position).getVideoUrl());
        } else if (2 == type) {
            ArrayList<String> list = new ArrayList<>(1);
            list.add(addMediaView.getData().get(position).getUrl());
            AppRouter.showImages(this, list, 0);
        } else if (type == 0) {
            // A new chooser popup is created on each passed permission check.
            PermissionHelper.requestPermissions(getApplicationContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new PermissionListener() {
                        @Override
                        public void onPassed() {
                            selectMediaPopWindow = new SelectMediaPopWindow(PublishMaterialActivity.this);
                            selectMediaPopWindow.setOnSelectClickListener(PublishMaterialActivity.this);
                            selectMediaPopWindow.showAtBottom(view);
                        }
                    });
        }
    }

    @Override
    public void onDelete(MediaData mediaData) {
        if (addMediaView.getData().size() == 1) {
            tvPublish.setEnabled(false);
        }
    }

    /**
     * Type 1 opens the gallery for one video; any other type opens it for images, limited to the
     * free slots.
     */
    @Override
    public void onSelect(int type) {
        if (1 == type) {
            PictureSelector.create(PublishMaterialActivity.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .isCamera(false)
                    .maxSelectNum(1)
                    .forResult(REQUEST_VIDEO_CODE);
        } else {
            // counts[1] is taken as the number of images present, e.g. 3 present allows 9 - 3 = 6
            // more.
            int[] counts = addMediaView.getMediaAdapter().getMediaCount();
            int imageCount = counts[1];
            PictureSelector.create(PublishMaterialActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(false)
                    .compress(false)
                    .minimumCompressSize(COMPRESS_THRESHOLD)
                    .cropCompressQuality(75)
                    .maxSelectNum(MAX_IMAGE_COUNT - imageCount)
                    .forResult(REQUEST_IMAGE_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the media list only changes on RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CODE) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                if (localMedias == null || localMedias.size() == 0) return;
                String[] images = new String[localMedias.size()];
                for (int i = 0; i < localMedias.size(); i++) {
                    LocalMedia media = localMedias.get(i);
                    String path;
                    // Prefers the compressed path, then the cropped path, then the original.
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        path = media.getPath();
                    }
                    images[i] = path;
                }
                addMediaView.addImages(false, images);
                tvPublish.setEnabled(isAllSet());
            } else if (requestCode == REQUEST_VIDEO_CODE) {
                List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                if (media == null || media.size() == 0) {
                    return;
                }
                Log.d("onResult", "video path:" + media.get(0).getPath());
                // A picked video is not added yet; it goes to the clip screen first, and is added
                // only when that screen returns its cover and video paths.
                AppRouter.showVideoClip(this, media.get(0).getPath(), REQUEST_VIDEO_CLIP_CODE);
            } else if (requestCode == REQUEST_VIDEO_CLIP_CODE) {
                // The clip result must carry data, since the cover and video paths are read from
                // its extras.
                if (data == null) return;
                String videoCoverPath = data.getStringExtra("videoCoverPath");
                String videoPath = data.getStringExtra("videoPath");
                addMediaView.addVideo(false, videoCoverPath, videoPath);
                tvPublish.setEnabled(isAllSet());
            }
        }
    }

    /**
     * Cancels uploads still running so their callbacks do not keep working for a closed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelAllOssTask();
    }

    /**
     * Only unfinished tasks are cancelled; the list itself is left as it is, and prePublish
     * replaces it.
     */
    private void cancelAllOssTask() {
        for (OSSAsyncTask task : ossAsyncTasks) {
            if (!task.isCompleted()) {
                task.cancel();
            }
        }
    }
}
