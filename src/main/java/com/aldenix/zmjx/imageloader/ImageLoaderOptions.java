/*
 * Bundles the settings for one image request through the nested Builder. Callers chain setter
 * calls, call build(), then pass the result to the ImageLoaderManager singleton through show() or
 * load(). The private constructor copies every builder field. The builder's defaults therefore win
 * over the initializers on the outer fields: -1 drawable ids, blur 15 and cross-fade off. The
 * getters only read. The corner-radius array is the one piece of state still shared with the
 * builder after build().
 */
package com.aldenix.zmjx.imageloader;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;

public class ImageLoaderOptions {

    private Context context;
    private int holderDrawable;
    private int errorDrawable;
    private ImageSize imageSize;
    private View viewContainer;
    private String url;
    private int resource;
    // 默认图像的样式
    private ScalingUtils.ScaleType actualScaleType;
    // 默认占位图的样式
    private ScalingUtils.ScaleType placeHolderScaleType;
    private int blurValue; // 图片模糊化的值
    private int imageRadius;
    private float[] cornerRadius;

    // 加载GIF和将GIF作为文件
    private boolean asGif = false;
    private boolean asFile = false;
    // 可以通过它下回本地下来图片的位置
    private String savePath;
    /**
     * Always overwritten by the constructor, so a built instance starts with the builder's false,
     * not this true.
     */
    private boolean isCrossFade = true;
    private boolean isSkipMemoryCache = false;
    private boolean blurImage = false;
    private boolean isCircle = false;
    private ImageProgressListener progressListener;
    private IResult iResult;
    private DiskCacheStrategy mDiskCacheStrategy = DiskCacheStrategy.DEFAULT;


    private ImageLoaderOptions(Builder builder) {
        context = builder.context;
        asGif = builder.asGif;
        asFile = builder.asFile;
        savePath = builder.savePath;
        holderDrawable = builder.holderDrawable;
        errorDrawable = builder.errorDrawable;
        actualScaleType = builder.actualScaleType;
        placeHolderScaleType = builder.placeHolderScaleType;
        imageSize = builder.mImageSize;
        isCrossFade = builder.isCrossFade;
        isSkipMemoryCache = builder.isSkipMemoryCache;
        mDiskCacheStrategy = builder.mDiskCacheStrategy;
        url = builder.url;
        resource = builder.resource;
        viewContainer = builder.mViewContainer;
        blurImage = builder.blurImage;
        iResult = builder.iResult;
        isCircle = builder.isCircle;
        blurValue = builder.blurValue;
        imageRadius = builder.imageRadius;
        // Keeps the builder's array reference rather than a copy, so a later setCorner on the same
        // builder also changes this instance's corners.
        cornerRadius = builder.cornerRadius;
        progressListener = builder.progressListener;
    }

    public ScalingUtils.ScaleType getActualScaleType() {
        return actualScaleType;
    }

    public ScalingUtils.ScaleType getPlaceHolderScaleType() {
        return placeHolderScaleType;
    }

    public IResult getListener() {
        return iResult;
    }

    public int getBlurValue() {
        return blurValue;
    }

    /**
     * True only for a strictly positive radius; the builder default of 0, or any negative value,
     * returns false.
     */
    public boolean needImageRadius() {
        return imageRadius > 0;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    /**
     * The corner getters read the array in setCorner's order: 0 top-left, 1 top-right, 2
     * bottom-right, 3 bottom-left. The builder's array always has these four entries.
     */
    public float getTopLeftCorner() {
        return cornerRadius[0];
    }

    public float getTopRightCorner() {
        return cornerRadius[1];
    }

    public float getBottomRightCorner() {
        return cornerRadius[2];
    }

    public float getBottomLeftCorner() {
        return cornerRadius[3];
    }

    public int getResource() {
        return resource;
    }

    public boolean isBlurImage() {
        return blurImage;
    }

    public View getViewContainer() {
        return viewContainer;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public int getHolderDrawable() {
        return holderDrawable;
    }

    public ImageProgressListener getProgressListener() {
        return progressListener;
    }


    public ImageSize getImageSize() {
        return imageSize;
    }

    public int getErrorDrawable() {
        return errorDrawable;
    }

    public boolean isAsGif() {
        return asGif;
    }

    public boolean asFile() {
        return asFile;
    }

    public String getSavePath() {
        return savePath;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return mDiskCacheStrategy;
    }


    /**
     * Width and height pair made by Builder.resize; values are stored as given, with no scaling or
     * range check.
     */
    public static final class ImageSize {
        private int width = 0;
        private int height = 0;

        public ImageSize(int WIDTH, int HEIGHT) {
            width = WIDTH;
            height = HEIGHT;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

    }


    /**
     * Shortcut for Builder(View, int); the second argument becomes the builder's resource, not its
     * placeholder drawable, and no Context is set.
     */
    public static Builder createImageOptions(View target, int placeholderId) {
        return new Builder(target, placeholderId);
    }

    /**
     * Disk caching choice passed through to the loader; DEFAULT unless diskCacheStrategy() is
     * called.
     */
    public enum DiskCacheStrategy {
        All,
        NONE,
        SOURCE,
        RESULT,
        DEFAULT
    }


    public static final class Builder {

        private Context context;
        /**
         * -1 marks holder, resource and error ids as not set, and the built options return -1 for
         * any id whose setter was never called.
         */
        private int holderDrawable = -1;
        private int resource = -1;
        private int errorDrawable = -1;
        private View mViewContainer;
        private ImageSize mImageSize;
        private boolean asGif = false;
        private boolean asFile = false;
        private String url;
        private String savePath;
        private ImageProgressListener progressListener;
        private IResult iResult;
        private boolean isCrossFade = false; // 动画
        private boolean isSkipMemoryCache = false; // 是否跳过内存图片的缓存
        private boolean blurImage = false;
        private DiskCacheStrategy mDiskCacheStrategy = DiskCacheStrategy.DEFAULT; // 磁盘图片的缓存
        /**
         * Default blur strength, copied into the options whether or not blurImage is enabled.
         */
        private int blurValue = 15;
        private int imageRadius = 0;
        /**
         * All four radii stay 0 until setCorner; this one array instance is handed to every
         * options object built from this builder.
         */
        private float[] cornerRadius = new float[]{0f, 0f, 0f, 0f};
        private boolean isCircle = false;
        private ScalingUtils.ScaleType actualScaleType;
        private ScalingUtils.ScaleType placeHolderScaleType;


        /**
         * The only constructor that sets context, which imageRadiusPx and imageRadiusDp read their
         * display metrics from.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Leaves context null, so the radius setters that need display metrics need a builder made
         * with the Context constructor instead.
         */
        public Builder(View target, int placeholderId) {
            resource = placeholderId;
            mViewContainer = target;
        }

        public Builder target(View target) {
            mViewContainer = target;
            return this;
        }

        public Builder resource(int resource) {
            this.resource = resource;
            return this;
        }

        public Builder source(String url) {
            this.url = url;
            return this;
        }

        public Builder placeholder(int holderDrawable) {
            this.holderDrawable = holderDrawable;
            return this;
        }

        public Builder actualScaleType(ScalingUtils.ScaleType actualScaleType) {
            this.actualScaleType = actualScaleType;
            return this;
        }

        public Builder placeHolderScaleType(ScalingUtils.ScaleType placeHolderScaleType) {
            this.placeHolderScaleType = placeHolderScaleType;
            return this;
        }

        public Builder isCrossFade(boolean isCrossFade) {
            this.isCrossFade = isCrossFade;
            return this;
        }

        public Builder blurImage(boolean blur) {
            blurImage = blur;
            return this;
        }

        /**
         * Writes into the shared array in place, so the argument order fixes the index order the
         * corner getters read.
         */
        public Builder setCorner(float topLeft,
                                 float topRight,
                                 float bottomRight,
                                 float bottomLeft) {
            cornerRadius[0] = topLeft;
            cornerRadius[1] = topRight;
            cornerRadius[2] = bottomRight;
            cornerRadius[3] = bottomLeft;
            return this;
        }

        /**
         * Only switches circle mode on; nothing on the builder turns it off again.
         */
        public Builder isCircle() {
            isCircle = true;
            return this;
        }

        public Builder imageRadiusPx(int borderRadius) {
            // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so 12 stays 12;
            // the call still needs the context for display metrics.
            imageRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                    borderRadius, context.getApplicationContext().getResources().getDisplayMetrics());
            return this;
        }

        public Builder imageRadiusDp(int borderRadius) {
            // Multiplies by screen density and truncates: 8 dp at density 1.5 gives 12, while 3 dp
            // gives 4.5, which the int cast makes 4.
            imageRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    borderRadius, context.getApplicationContext().getResources().getDisplayMetrics());
            return this;
        }

        public Builder blurValue(int blurVal) {
            blurValue = blurVal;
            return this;
        }

        public Builder resize(int WIDTH, int HEIGHT) {
            mImageSize = new ImageSize(WIDTH, HEIGHT);
            return this;
        }

        public Builder asGif(boolean asGif) {
            this.asGif = asGif;
            return this;
        }

        /**
         * Like isCircle(), only switches on; asFile cannot be reset to false.
         */
        public Builder asFile() {
            this.asFile = true;
            return this;
        }

        public Builder savePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder error(int errorDrawable) {
            this.errorDrawable = errorDrawable;
            return this;
        }

        public Builder listener(IResult iResult) {
            this.iResult = iResult;
            return this;
        }

        public Builder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
            mDiskCacheStrategy = diskCacheStrategy;
            return this;
        }

        public ImageLoaderOptions build() {
            // Each call makes a new options object from the current builder values, and all of
            // them share one corner array.
            return new ImageLoaderOptions(this);
        }

        public Builder setProgressListener(ImageProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }
    }

    public void show() {
        // Passes this whole object to the singleton manager's showImage; load() does the same
        // through loadImage.
        ImageLoaderManager.getInstance().showImage(this);
    }

    public void load() {
        ImageLoaderManager.getInstance().loadImage(this);
    }
}
