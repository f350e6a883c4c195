/*
 * A share picker that lets the user choose either one video or any number of images, then shares
 * the choice to a platform. showShareDialog packs the URLs, share text and poster flags into a
 * Bundle and starts ShareDialogActivity, passing this class under "share_content_fragment".
 * onCreate reads the Bundle back into urls, with the video cover first, plus forwards and
 * posterParam. GridAdapter records the selection in videoChecked and checkList, and share() reads
 * both. When needAttachPoster is set, share() first asks the server for share data, then may
 * render a product poster off-screen, save it to a temp file and append its path to the images.
 */
package com.aldenix.zmjx.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenix.widget.FullGridView;
import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.NewApi;
import com.aldenix.zmjx.business.http.DefaultCallback;
import com.aldenix.zmjx.business.http.model.CommonEntry;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.find.model.MaterialShareModel;
import com.aldenix.zmjx.imageloader.IResult;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.network.RequestHelper;
import com.aldenix.zmjx.sharecomponent.ShareContentFragment;
import com.aldenix.zmjx.sharecomponent.ShareDialogActivity;
import com.aldenix.zmjx.sharecomponent.ShareOption;
import com.aldenix.zmjx.utils.BitmapUtils;
import com.aldenix.zmjx.utils.FileUtil;
import com.aldenix.zmjx.utils.QRUtils;
import com.aldenix.zmjx.utils.ResourceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends ShareContentFragment {

    /**
     * Bundle keys are written by showShareDialog and read back in onCreate, so renaming one side
     * breaks the other.
     */
    public static final String SHARE_VIDEO_URL = "videoUrl";
    public static final String SHARE_VIDEO_COVER_URL = "videoCoverUrl";
    public static final String SHARE_IMAGE_URL_LIST = "imageUrlList";

    /**
     * Key for the share text, spelled exactly as stored in the Bundle.
     */
    public static final String SHARE_FORWORDS = "forwords";

    public static final String NEED_ATTACH_POSTER = "needAttachPoster";
    /**
     * EXTRA holds posterParam and is only read in onCreate when NEED_ATTACH_POSTER is true.
     */
    public static final String EXTRA = "extra";

    /**
     * Number of grid columns set in onCreateView.
     */
    private static final int SPAN_COUNT = 3;
    private FullGridView gridView;
    private String videoUrl;
    /**
     * True when videoUrl is non-empty; then urls[0] is the cover and grid position 0 is the video
     * tile.
     */
    private boolean hasVideo;
    /**
     * The optional cover followed by the image URLs; grid positions and the adapter count index
     * directly into this list.
     */
    private List<String> urls;

    /**
     * Share text copied into option.forwords on every share.
     */
    private String forwards;

    private GridAdapter gridAdapter;
    private boolean needAttachPoster;
    /**
     * Id sent to shareMaterialUser; it stays 0 unless the poster flag was passed as true.
     */
    private int posterParam;
    /**
     * Created in onCreate, bound to the poster request callback, and removed and nulled in
     * onDestroy.
     */
    private CommonViewModel viewModel;


    /**
     * Overload that shares without a poster, passing false and -1 for the poster arguments.
     */
    public static void showShareDialog(Activity activity,
                                       String videoUrl,
                                       String videoCoverUrl,
                                       ArrayList<String> imageUrlList,
                                       String forwords) {

        showShareDialog(activity, videoUrl, videoCoverUrl, imageUrlList, forwords, false, -1);
    }

    /**
     * A toast and no dialog when there is neither a video URL nor any image; for example, an empty
     * videoUrl with a zero-size list returns early. A video with a null image list, or images with
     * no video, both go through.
     */
    public static void showShareDialog(Activity activity,
                                       String videoUrl,
                                       String videoCoverUrl,
                                       ArrayList<String> imageUrlList,
                                       String forwords,
                                       boolean needAttachPoster,
                                       int posterParam) {

        if (TextUtils.isEmpty(videoUrl) && (imageUrlList == null || imageUrlList.size() == 0)) {
            ToastUtil.show(activity, "没有可分享内容");
            return;
        }

        Intent intent = new Intent(activity, ShareDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("share_content_fragment", ShareDialog.class);
        bundle.putString(SHARE_VIDEO_URL, videoUrl);
        bundle.putString(SHARE_VIDEO_COVER_URL, videoCoverUrl);
        // A null list is stored as null; onCreate checks for null before adding it.
        bundle.putStringArrayList(SHARE_IMAGE_URL_LIST, imageUrlList);
        bundle.putString(SHARE_FORWORDS, forwords);
        bundle.putBoolean(NEED_ATTACH_POSTER, needAttachPoster);
        bundle.putInt(EXTRA, posterParam);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Receives the saved poster's file path, or null when loading, drawing or saving failed.
     */
    private interface PosterGenerateCallback {
        void onGenerateFinished(String target);
    }


    /**
     * Builds a ShareOption from the current selection. A checked video wins and returns at once;
     * otherwise the checked images are shared, possibly after a poster request.
     */
    @Override
    public void share(int platform) {
        List<String> finalImages = new ArrayList<>();
        ShareOption option = new ShareOption();
        option.activity = shareComponent.getActivity();
        option.platform = platform;
        option.forwords = forwards;
        // 微博
        if (platform == 3) {
            option.weiboShare = getWeiboShare();
        }
        // Returning here matters: while the video is checked, checkList holds the cover URL at key
        // 0, and that cover must not be shared as an image.
        if (!TextUtils.isEmpty(videoUrl) && gridAdapter.videoChecked) {
            option.videoUrl = videoUrl;
            shareComponent.shareVideo(option);
            return;
        }

        // SparseArray keeps its keys sorted, so images are collected in grid order whatever the
        // tap order; tapping positions 3 then 1 yields [urls[1], urls[3]].
        int checkSize = gridAdapter.checkList.size();

        for (int i = 0; i < checkSize; i++) {
            finalImages.add(gridAdapter.checkList.valueAt(i));
        }

        // With nothing checked the method returns silently, with no toast.
        if (finalImages.size() <= 0) {
            return;
        }

        // The poster branch is asynchronous: sharing happens inside onSuccess, so a failed request
        // shares nothing at all.
        if (needAttachPoster) {
            RequestHelper.obtain(NewApi.class)
                    .shareMaterialUser(posterParam)
                    .callback(viewModel, new DefaultCallback<CommonEntry<MaterialShareModel>>() {
                        @Override
                        public void onSuccess(CommonEntry<MaterialShareModel> entry) {
                            MaterialShareModel model = entry.getEntry();
                            // When the server asks for a generated poster, sharing depends on
                            // rendering it; a null or empty path means nothing is shared.
                            if (model.isGenerate()) {
                                generatePoster(model, posterUrl -> {
                                    if (!TextUtils.isEmpty(posterUrl)) {
                                        //添加商品海报
                                        option.imageList = new ArrayList(finalImages);
                                        option.imageList.add(posterUrl);
                                        shareComponent.shareImages(option);
                                        Log.d("ShareComm", "id " + posterParam + "--url " + posterUrl + "--" + option.imageList.size());
                                    }
                                });

                            } else {
                                // With no poster to render, the invite image URL is appended when
                                // present; otherwise only the user's selection goes out.
                                if (TextUtils.isEmpty(model.getInviteImg())) {
                                    option.imageList = finalImages;
                                    shareComponent.shareImages(option);
                                } else {
                                    option.imageList = new ArrayList(finalImages);
                                    option.imageList.add(model.getInviteImg());
                                    shareComponent.shareImages(option);
                                }
                            }
                        }
                    });
        } else {
            option.imageList = finalImages;
            shareComponent.shareImages(option);
        }
    }

    /**
     * Inflates goods_poster without attaching it and fills in the title, prices, coupon and a QR
     * code for model.getTpwd(). Only after the main image loads is the view drawn to a bitmap and
     * saved. getContext() must be an Activity, because it is cast to one.
     */
    private void generatePoster(MaterialShareModel model, PosterGenerateCallback callback) {
        Activity activity = (Activity) getContext();
        // The content view is passed only as the parent for layout params; attachToRoot is false,
        // so the poster never appears on screen.
        final View virtualView = LayoutInflater.from(getContext()).inflate(R.layout.goods_poster, (ViewGroup) activity.findViewById(android.R.id.content), false);
        ((TextView) virtualView.findViewById(R.id.item_title)).setText(model.getItemTitle());
        ((TextView) virtualView.findViewById(R.id.price_txt)).setText("¥" + model.getItemEndPrice());
        TextView originalPriceView = (TextView) virtualView.findViewById(R.id.original_price_txt);
        // OR-ing the flag adds the strike-through while keeping the paint's existing flags.
        originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceView.setText("¥" + model.getPrice());

        ((TextView) virtualView.findViewById(R.id.coupon_price)).setText("¥" + model.getCouponPrice());
        final ImageView itemImgView = (ImageView) virtualView.findViewById(R.id.item_img);
        itemImgView.setAlpha(1f);
        final ImageView qrCode = (ImageView) virtualView.findViewById(R.id.qr_code);
        // The QR code is a square whose side is the qb_px_138 dimension in pixels.
        int size = getContext().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.qb_px_138);
        Bitmap bitmap = QRUtils.createQRCodeBitmap(model.getTpwd(), size, size);
        qrCode.setImageBitmap(bitmap);
        ImageLoader.with(getContext()).source(model.getMainImgUrl())
                .target(itemImgView)
                .listener(new IResult<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The bitmap is set on the view by hand before drawing, so the snapshot
                        // includes the loaded product image.
                        itemImgView.setImageBitmap(bitmap);
                        try {
                            Bitmap drawnBitmap = BitmapUtils.drawToBitmap(virtualView, 0, 0);
                            Log.d("TAG", "item_img bitmap is null : " + (drawnBitmap == null));
                            if (drawnBitmap != null) {
                                // The temp directory is cleared first, so files left there by
                                // earlier shares are deleted before the new poster is written.
                                FileUtil.clearDir(new File(ShareHelper.getTmpFileDir(getContext())));
                                final String fileName = ShareHelper.generateTmpFilePath(getContext());
                                // Passes 800 * 1024, which is 819200, as the size argument when
                                // writing the bitmap to fileName.
                                BitmapUtils.compressAndGenImage(drawnBitmap, fileName, 800 * 1024);
                                callback.onGenerateFinished(fileName);
                            } else {
                                callback.onGenerateFinished(null);
                            }
                        } catch (Throwable throwable) {
                            callback.onGenerateFinished(null);
                        }


                    }

                    @Override
                    public void onFail() {
                        // A failed image load also reports null, and no poster is shared.
                        callback.onGenerateFinished(null);
                    }
                }).build().load();
    }

    /**
     * The view model is attached to this lifecycle before any request can use it; then the
     * arguments are read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new CommonViewModel();
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycle(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            urls = new ArrayList<>();
            videoUrl = bundle.getString(SHARE_VIDEO_URL);
            String coverUrl = bundle.getString(SHARE_VIDEO_COVER_URL);
            if (!TextUtils.isEmpty(videoUrl)) {
                hasVideo = true;
                // The cover goes first so that position 0 is the video tile, matching the hasVideo
                // && position == 0 checks in GridAdapter.
                urls.add(coverUrl);
            }
            ArrayList<String> imgs = bundle.getStringArrayList(SHARE_IMAGE_URL_LIST);
            if (imgs != null) {
                urls.addAll(imgs);
            }
            forwards = bundle.getString(SHARE_FORWORDS);

            needAttachPoster = bundle.getBoolean(NEED_ATTACH_POSTER);
            if (needAttachPoster) {
                posterParam = bundle.getInt(EXTRA);
            }
        }

        // Keeps urls non-null when no arguments were given, so getCount and getView still work
        // with an empty grid.
        if (urls == null) {
            urls = new ArrayList<>();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.material_share_dialog, container, false);
        gridView = (FullGridView) root.findViewById(R.id.gridview);
        gridView.setNumColumns(SPAN_COUNT);
        gridView.setVerticalSpacing(ResourceUtils.getSize(R.dimen.qb_px_23));
        // A fresh adapter is made whenever the view is created, so the selection starts empty each
        // time.
        gridAdapter = new GridAdapter();
        gridView.setAdapter(gridAdapter);
        return root;
    }

    @Override
    public void onDestroy() {
        // The observer is removed before the field is nulled, because removeObserver needs the
        // reference.
        getLifecycle().removeObserver(viewModel);
        viewModel = null;
        super.onDestroy();
    }

    /**
     * Holds the selection rules: the video and images are mutually exclusive, and the video can
     * only be picked while checkList is empty.
     */
    private class GridAdapter extends BaseAdapter {

        /**
         * True only while the video tile is selected; share() checks it to choose the video path.
         */
        private boolean videoChecked;

        /**
         * Maps grid position to URL for every checked tile; key 0 holds the cover while the video
         * is checked.
         */
        private SparseArray<String> checkList;

        GridAdapter() {
            videoChecked = false;
            checkList = new SparseArray<>();
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final GridHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.material_share_item, parent, false);
                holder = new GridHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.material_share_item_image);
                holder.playView = convertView.findViewById(R.id.material_share_video_play);
                holder.checkView = (CheckBox) convertView.findViewById(R.id.material_share_item_checkbox);
                holder.shadowView = convertView.findViewById(R.id.material_share_item_check_shadow);
                convertView.setTag(holder);
            } else {
                holder = (GridHolder) convertView.getTag();
            }

            // Hidden first because a recycled view may have shown the icon for the video tile.
            holder.playView.setVisibility(View.GONE); // 需要根据视频来决定是否显示

            boolean checked = checkList.get(position) != null;
            holder.checkView.setChecked(checked);
            holder.shadowView.setVisibility(checked ? View.VISIBLE : View.GONE);
            if (hasVideo && position == 0) { //第一个为视频
                holder.playView.setVisibility(View.VISIBLE);

            }

            ImageLoader.displayResizeImage(holder.imageView, urls.get(position));


            // The listener is replaced on each bind so that it captures this call's position and
            // holder rather than those of a recycled row.
            convertView.setOnClickListener(v -> {
                if (hasVideo && position == 0) {
                    toggleVideo(holder.checkView, holder.shadowView);
                } else {
                    toggleImage(holder.checkView, holder.shadowView, position);
                }
            });


            return convertView;
        }

        /**
         * Selecting the video needs an empty checkList; with one image checked it only shows a
         * toast. Deselecting clears videoChecked and removes key 0. Without a video, nothing
         * happens.
         */
        private void toggleVideo(CheckBox checkBox, View shadowView) {
            if (hasVideo && !videoChecked) {
                if (checkList.size() == 0) {
                    checkBox.setChecked(true);
                    shadowView.setVisibility(View.VISIBLE);
                    videoChecked = true;
                    checkList.put(0, urls.get(0));
                } else {
                    ToastUtil.show(getActivity(), "不能同时选中视频和图片");
                }
            } else if (hasVideo) {
                checkBox.setChecked(false);
                shadowView.setVisibility(View.GONE);
                videoChecked = false;
                checkList.remove(0);
            }
        }

        /**
         * Blocked while the video is checked. Otherwise it toggles the entry keyed by position;
         * with a video, image positions start at 1, so they never collide with key 0.
         */
        private void toggleImage(CheckBox checkBox, View shadowView, int position) {
            if (videoChecked) {
                ToastUtil.show(getActivity(), "不能同时选中视频和图片");
            } else {
                boolean checked = checkList.get(position) != null;
                if (checked) {
                    checkBox.setChecked(false);
                    shadowView.setVisibility(View.GONE);
                    checkList.remove(position);
                } else {
                    checkBox.setChecked(true);
                    shadowView.setVisibility(View.VISIBLE);
                    checkList.put(position, urls.get(position));
                }
            }
        }
    }

    /**
     * Caches the item's child views in convertView's tag so getView avoids repeated findViewById
     * calls.
     */
    private class GridHolder {
        public ImageView imageView;
        public View playView;
        public CheckBox checkView;
        public View shadowView;
    }
}
