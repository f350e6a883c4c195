/*
 * Loads and displays images through the Fresco pipeline, which init must set up first, since every
 * other method reaches it through Fresco's static accessors. init builds the pipeline from
 * getPipelineConfig and gives React's network provider the same lazily created static OkHttpClient
 * the pipeline uses. preLoad warms the disk cache, loadImage delivers a decoded Bitmap, and
 * loadFile streams encoded bytes to a save path, each reporting through IResult. showImage binds a
 * DraweeHolder to a plain ImageView and keeps that holder and the requested URI in view tags
 * between calls. The clean methods clear pipeline caches plus an animated-image cache found by
 * reflection and held in a static field.
 */
package com.aldenix.zmjx.imageloader.fresco;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.UriUtil;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.DefaultExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.modules.network.ReactCookieJarContainer;
import com.aldenix.util.SPUtils;
import com.aldenix.zmjx.imageloader.DownloadSubscriber;
import com.aldenix.zmjx.imageloader.IImageLoaderStrategy;
import com.aldenix.zmjx.imageloader.IResult;
import com.aldenix.zmjx.imageloader.ImageClientFactory;
import com.aldenix.zmjx.imageloader.ImageLoaderConfig;
import com.aldenix.zmjx.imageloader.ImageLoaderManager;
import com.aldenix.zmjx.imageloader.ImageLoaderOptions;
import com.aldenix.zmjx.imageloader.R;
import com.aldenix.zmjx.imageloader.ShearUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class FrescoImageLoader implements IImageLoaderStrategy {
    /**
     * Shared by every instance and created on first use by getOkHttpClient; the pipeline and
     * React's OkHttp factory end up holding the same client.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Animated-image backing cache, looked up by reflection in clearAnimationCache and kept once
     * found; it stays null until then or whenever the lookup fails.
     */
    private static CountingMemoryCache frescoAnimationCache;
    /**
     * Supplies the executor loadFile uses to deliver encoded bytes to DownloadSubscriber; it is
     * built with 1 as its thread-count argument and shared by all instances.
     */
    private static final DefaultExecutorSupplier localStorageExecutorSupplier = new DefaultExecutorSupplier(1);

    public FrescoImageLoader() {
    }

    /**
     * Fresco must be initialized before the factory swap. getPipelineConfig creates the static
     * OkHttpClient, so the later getOkHttpClient call hands React that same instance.
     */
    @Override
    public void init(Context context, ImageLoaderConfig config) {
        Fresco.initialize(context, getPipelineConfig(context, config));
        //替换React提供的OkhttpFactory
        OkHttpClientProvider.setOkHttpClientFactory(new ImageClientFactory(getOkHttpClient()));
    }

    /**
     * Only prefetches to disk, without decoding. Success is reported only if FrescoUtils then
     * finds an existing cache file for the URL; otherwise the listener gets no call at all.
     */
    @Override
    public void preLoad(final Context context, final String url, final IResult listener) {
        ImageRequestBuilder requestBuilder = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url));
        requestBuilder.setRotationOptions(RotationOptions.autoRotate()); // 自动旋转
        ImageRequest imageRequest = requestBuilder.setProgressiveRenderingEnabled(false)// 关闭渐进式显示
                .build();
        DataSource<Void> dataSource = Fresco.getImagePipeline().prefetchToDiskCache(imageRequest,
                context.getApplicationContext());
        // CallerThreadExecutor runs these callbacks on whichever pipeline thread finishes the
        // prefetch, so the listener must not assume the main thread.
        dataSource.subscribe(new BaseDataSubscriber<Void>() {
            @Override
            protected void onNewResultImpl(DataSource<Void> dataSource) {
                File cacheFileFromDisk = FrescoUtils.getFileFromDiskCache(context, url);
                if (listener != null && cacheFileFromDisk != null && cacheFileFromDisk.exists()) {
                    listener.onSuccess(cacheFileFromDisk);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<Void> dataSource) {
                dataSource.getFailureCause().printStackTrace();
                if (listener != null) listener.onFail();
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Passing 0 for both sizes turns off resizing, because the size check in the overload requires
     * both values to be positive.
     */
    @Override
    public void loadImage(Context context, String uri, IResult callback) {
        this.loadImage(context, uri, 0, 0, callback);
    }

    public void loadImage(final Context context, String uri, int width, int height, final IResult callback) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Uri mUri = Uri.parse(uri);
        if (!UriUtil.isNetworkUri(mUri)) {
            if (uri.startsWith("file://")) {
            } else {
                mUri = new Uri.Builder().scheme("file").path(uri).build();
            }
        } else {
            mUri = Uri.parse(ShearUtils.getShearUrl(context, uri, width));
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(mUri);
        // Both dimensions must be positive for a resize; for example, a width of 200 with a height
        // of 0 decodes the image at full size.
        if (width > 0 && height > 0) {
            imageRequestBuilder.setResizeOptions(new ResizeOptions(width, height));
        }
        imageRequestBuilder.setProgressiveRenderingEnabled(false);
        ImageRequest imageRequest = imageRequestBuilder.build();
        // The context is passed as the caller context that the pipeline attaches to the request.
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, (Object) context);
        // UiThreadImmediateExecutorService delivers results on the main thread, so
        // callback.onSuccess and onFail run there.
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Only the finished result is handled; any result delivered before the data source
                // finishes is ignored.
                if (!dataSource.isFinished()) {
                    return;
                }

                CloseableReference<CloseableImage> imageReference = dataSource.getResult();
                if (imageReference != null) {
                    // The clone is a reference of its own. Both it and the reference returned by
                    // getResult are closed in finally, so neither keeps the pipeline's image alive
                    // after this method returns.
                    CloseableReference<CloseableImage> closeableReference = imageReference.clone();
                    try {
                        CloseableImage closeableImage = closeableReference.get();
                        if (closeableImage instanceof CloseableBitmap) {
                            Bitmap bitmap = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
                            if (bitmap != null && !bitmap.isRecycled()) {
                                Log.d("TAG", "bitmap : " + bitmap.getWidth() + " " + bitmap.getHeight());
                                // The copy is independent of the pipeline's bitmap, so the caller
                                // can keep it after the references below are closed.
                                bitmap = bitmap.copy(bitmap.getConfig(), false);
                                if (callback != null) {
                                    callback.onSuccess(bitmap);
                                }
                            }
                        } else if (closeableImage instanceof CloseableAnimatedImage) {
                            // For animated images, only frame 0 is rendered into a new ARGB_8888
                            // bitmap sized to the image, so the callback always receives a static
                            // Bitmap.
                            AnimatedImageResult animatedImageResult = ((CloseableAnimatedImage) closeableImage).getImageResult();
                            if (animatedImageResult != null && animatedImageResult.getImage() != null) {
                                int bitmapWidth = animatedImageResult.getImage().getWidth();
                                int bitmapHeight = animatedImageResult.getImage().getHeight();
                                Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                                animatedImageResult.getImage().getFrame(0).renderFrame(bitmapWidth, bitmapHeight, bitmap);
                                if (callback != null) {
                                    callback.onSuccess(bitmap);
                                }
                            }
                        }
                    } finally {
                        imageReference.close();
                        closeableReference.close();
                    }
                }
            }

            // The callback is told first and the cause is logged afterwards; the null check is
            // there because the data source may report no failure cause.
            @Override
            public void onFailureImpl(DataSource dataSource) {
                if (callback != null) callback.onFail();
                Throwable throwable = dataSource.getFailureCause();
                if (throwable != null) {
                    Log.e("ImageLoader", "onFailureImpl = " + throwable.toString());
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * An explicit image size takes priority. Otherwise the container's measured size is used, or 0
     * when there is no container. A view that has not been laid out yet measures 0, which disables
     * resizing. asFile chooses between saving to getSavePath and delivering a decoded image.
     */
    @Override
    public void loadImage(ImageLoaderOptions options) {
        int width = 0;
        int height = 0;
        if (options.getImageSize() == null) {
            width = options.getViewContainer() == null ? 0 : options.getViewContainer().getMeasuredWidth();
        } else {
            width = options.getImageSize().getWidth();
        }
        if (options.getImageSize() == null) {
            height = options.getViewContainer() == null ? 0 : options.getViewContainer().getMeasuredHeight();
        } else {
            height = options.getImageSize().getHeight();
        }

        if (options.asFile()) {
            this.loadFile(options.getContext(), options.getUrl(), options.getSavePath(), width, height, options.getListener());
        } else {
            this.loadImage(options.getContext(), options.getUrl(), width, height, options.getListener());
        }
    }

    /**
     * Resolves the uri with the same rules as loadImage, but fetches encoded bytes instead of a
     * decoded image. DownloadSubscriber receives them on the local-storage-write executor rather
     * than the main thread. An empty uri returns with no callback.
     */
    @Override
    public void loadFile(final Context context, String uri, String path, int width, int height, IResult callback) {
        if (TextUtils.isEmpty(uri))
            return;
        Uri mUri = Uri.parse(uri);
        if (!UriUtil.isNetworkUri(mUri)) {
            if (uri.startsWith("file://")) {

            } else {
                mUri = new Uri.Builder().scheme("file").path(uri).build();
            }
        } else {
            mUri = Uri.parse(ShearUtils.getShearUrl(context, uri, width));
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(mUri);
        if (width > 0 && height > 0) {
            imageRequestBuilder.setResizeOptions(new ResizeOptions(width, height));
        }
        ImageRequest imageRequest = imageRequestBuilder.build();
        final DataSource<CloseableReference<PooledByteBuffer>> dataSource = imagePipeline.fetchEncodedImage(imageRequest, (Object) context);
        dataSource.subscribe(new DownloadSubscriber(path, callback), localStorageExecutorSupplier.forLocalStorageWrite());
    }

    /**
     * Clears only the memory caches and leaves the disk cache in place, so later loads can still
     * be served from disk.
     */
    @Override
    public void cleanMemory() {
        Fresco.getImagePipeline().clearMemoryCaches();
        clearAnimationCache();
    }

    /**
     * clearCaches also empties the disk cache, so images must be fetched again from their source
     * afterwards.
     */
    @Override
    public void cleanAllMemory() {
        clearAnimationCache();
        Fresco.getImagePipeline().clearCaches();
    }

    /**
     * Pauses the whole pipeline, not just one request, so every caller is affected until resume is
     * called.
     */
    @Override
    public void pause() {
        Fresco.getImagePipeline().pause();
    }

    @Override
    public void resume() {
        Fresco.getImagePipeline().resume();
    }

    @Override
    public void showImage(ImageLoaderOptions options) {
        ImageView imageView = (ImageView) options.getViewContainer();
        GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(imageView.getContext().getResources());
        Uri uri = null;
        if (options.getResource() != -1) {
            //Resource
            uri = Uri.parse("res://" + imageView.getContext().getPackageName()
                    + "/" + options.getResource());
        } else if (!TextUtils.isEmpty(options.getUrl()) && options.getUrl().startsWith("asset://")) {
            //asset
            uri = Uri.parse(options.getUrl());
        } else if (!TextUtils.isEmpty(options.getUrl()) && !options.getUrl().contains("http") && Uri.parse(options.getUrl()).getScheme() == null) {
            //Local file
            uri = Uri.parse("file://" + options.getUrl());
        } else if (options.getUrl() != null) {
            //Network
            uri = Uri.parse(options.getUrl());
        }
        if (uri == null)
            return;
        // Taken before any size-based rewrite below, so the tag compares source URIs, not
        // rewritten ones.
        String requestUri = uri.toString();
        if (imageView.getTag(R.id.fresco_uri) != null) {
            String tag_uri = (String) imageView.getTag(R.id.fresco_uri);
            // Showing the same source URI again returns at once, even if other options such as
            // size, radius or blur have changed since the last call.
            if (uri.toString().equals(tag_uri)) {
                return;
            }
        }

        // Default options supply the fallback placeholder, error image, corner radii and circle
        // flag whenever the per-call options leave them unset (-1 or false).
        ImageLoaderOptions defaultOptions = ImageLoaderManager.getInstance().getDefaultOptions(options.getContext());
        // GIF requests get neither a placeholder nor a placeholder or failure scale type.
        if (!options.isAsGif()) {
            if (options.getHolderDrawable() != -1) {
                builder.setPlaceholderImage(options.getHolderDrawable());
            } else if (defaultOptions.getHolderDrawable() != -1) {
                builder.setPlaceholderImage(defaultOptions.getHolderDrawable());
            }
            if (options.getPlaceHolderScaleType() != null) {
                builder.setPlaceholderImageScaleType(options.getPlaceHolderScaleType());
                builder.setFailureImageScaleType(options.getPlaceHolderScaleType());
            } else {
                // With no explicit scale type, the ImageView's own scale type is mapped to
                // Fresco's equivalent, and the result is used for both the placeholder and the
                // failure image.
                ScalingUtils.ScaleType scaleType = getScaleType(imageView.getScaleType());
                builder.setPlaceholderImageScaleType(scaleType);
                builder.setFailureImageScaleType(scaleType);
            }
        }
        /// Actual
        if (options.getActualScaleType() != null) {
            builder.setActualImageScaleType(options.getActualScaleType());
        } else {
            builder.setActualImageScaleType(getScaleType(imageView.getScaleType()));
        }
        //error
        if (options.getErrorDrawable() != -1) {
            builder.setFailureImage(options.getErrorDrawable());
        } else if (defaultOptions.getErrorDrawable() != -1) {
            builder.setFailureImage(defaultOptions.getErrorDrawable());
        }

        //corner radius
        builder.setRoundingParams(RoundingParams.fromCornersRadii(defaultOptions.getTopLeftCorner(), defaultOptions.getTopRightCorner(),
                defaultOptions.getBottomRightCorner(), defaultOptions.getBottomLeftCorner()));
        // The default per-corner radii set just above are always replaced by one of the three
        // branches below. The order of priority is the per-call uniform radius, then the default
        // uniform radius, then the per-call per-corner radii.
        RoundingParams params;
        if (options.needImageRadius()) {
            params = RoundingParams.fromCornersRadius(options.getImageRadius());
            builder.setRoundingParams(params);
        } else if (defaultOptions.needImageRadius()) {
            params = RoundingParams.fromCornersRadius(defaultOptions.getImageRadius());
            builder.setRoundingParams(params);
        } else {
            params = RoundingParams.fromCornersRadii(options.getTopLeftCorner(), options.getTopRightCorner(),
                    options.getBottomRightCorner(), options.getBottomLeftCorner());
            builder.setRoundingParams(params);
        }

        //circle
        if (options.isCircle()) {
            // Circle mode is turned on in the params object chosen above, so a circle set in
            // either the options or the defaults overrides the corner radii.
            builder.setRoundingParams(params.setRoundAsCircle(true));
        } else if (defaultOptions.isCircle()) {
            builder.setRoundingParams(params.setRoundAsCircle(true));
        }


        //progressbar
        if (options.getProgressListener() != null) {
            // The progress bar drawable wraps the caller's progress listener.
            builder.setProgressBarImage(new LoaderDrawable(options.getProgressListener()));
        }
        // The decode size comes from the explicit image size. If that is absent, it comes from
        // positive layout-param sizes; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so
        // they give no resize. Measured sizes are tried only when the view has no layout params at
        // all. Each branch that resizes also rewrites a network URI through ShearUtils using the
        // width.
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (options.getImageSize() != null) {
            requestBuilder.setResizeOptions(new ResizeOptions(options.getImageSize().getWidth(), options.getImageSize().getHeight()));
            if (UriUtil.isNetworkUri(uri)) {
                uri = Uri.parse(ShearUtils.getShearUrl(options.getContext(), uri.toString(), options.getImageSize().getWidth()));
            }
        } else {
            if (imageView.getLayoutParams() != null) {
                int width = imageView.getLayoutParams().width;
                int height = imageView.getLayoutParams().height;
                if (width > 0 && height > 0) {
                    requestBuilder.setResizeOptions(new ResizeOptions(width, height));
                    if (UriUtil.isNetworkUri(uri)) {
                        uri = Uri.parse(ShearUtils.getShearUrl(options.getContext(), uri.toString(), width));
                    }
                }

            } else {
                int width = imageView.getMeasuredWidth();
                int height = imageView.getMeasuredHeight();
                if (width > 0 && height > 0) {
                    requestBuilder.setResizeOptions(new ResizeOptions(width, height));
                    if (UriUtil.isNetworkUri(uri)) {
                        uri = Uri.parse(ShearUtils.getShearUrl(options.getContext(), uri.toString(), width));
                    }
                }
            }
        }

        if (!options.isAsGif()) {
            // A non-GIF request is forced to decode as a static image. A GIF decodes a preview
            // frame and is animated through the autoplay flag set on the controller.
            requestBuilder.setImageDecodeOptions(ImageDecodeOptions.newBuilder().setForceStaticImage(true).build());
        } else {
            requestBuilder.setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build());
        }

        if (options.isBlurImage()) {
            // Blurring is done by a postprocessor on the decoded image, using the blur value from
            // the options.
            requestBuilder.setPostprocessor(new BlurPostprocessor(options.getBlurValue()));
        }

        ImageRequest request = requestBuilder
                .setProgressiveRenderingEnabled(false)// 关闭渐进式显示
                .build();
        GenericDraweeHierarchy hierarchy = builder.build();
        // Autoplay starts an animated image as soon as it is set. The explicit image request below
        // carries the resize, decode and blur settings built above.
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true);
        controllerBuilder.setImageRequest(request);
        if (options.getListener() != null) {
            // Only the final-image and failure events reach the caller, as onSuccess with the
            // ImageInfo or as onFail; intermediate, submit and release events are ignored.
            controllerBuilder.setControllerListener(new ControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    IResult callback = options.getListener();
                    if (callback != null)
                        callback.onSuccess(imageInfo);
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    IResult callback = options.getListener();
                    if (callback != null) callback.onFail();
                }

                @Override
                public void onRelease(String id) {

                }

                @Override
                public void onSubmit(String id, Object callerContext) {

                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {

                }
            });

        }

        // The holder is stored in a view tag. The first call creates it and adds the attach
        // listener, which happens only once per view. Later calls reuse it and pass the old
        // controller in so the builder can reuse it.
        DraweeHolder<GenericDraweeHierarchy> mDraweeHolder = (DraweeHolder<GenericDraweeHierarchy>) imageView.getTag(R.id.fresco_drawee);
        AbstractDraweeController controller;
        if (mDraweeHolder == null) {
            mDraweeHolder = DraweeHolder.create(hierarchy, options.getViewContainer().getContext());
            controller = controllerBuilder.build();
            imageView.addOnAttachStateChangeListener(new ViewStatesListener(mDraweeHolder));
        } else {
            controller = controllerBuilder.setOldController(mDraweeHolder.getController()).build();
        }
        mDraweeHolder.setController(controller);
        // The listener only reacts to future attach changes, so a view that is already attached
        // must be attached to the holder here, or the request would not start until the next
        // reattach.
        if (ViewCompat.isAttachedToWindow(imageView)) {
            mDraweeHolder.onAttach();
        }
        // Both tags are written only after a controller has been set, so the early-return check
        // above sees a URI only for a view that was actually bound.
        imageView.setTag(R.id.fresco_drawee, mDraweeHolder);
        imageView.setTag(R.id.fresco_uri, requestUri);

        // Points the plain ImageView at the holder's top-level drawable so it draws Fresco's
        // placeholder, actual and failure layers.
        imageView.setImageDrawable(mDraweeHolder.getTopLevelDrawable());
    }


    /**
     * CENTER_CROP maps to FOCUS_CROP. MATRIX and any other value not listed fall through to
     * CENTER.
     */
    private ScalingUtils.ScaleType getScaleType(ImageView.ScaleType scaleType) {
        ScalingUtils.ScaleType type = ScalingUtils.ScaleType.CENTER;
        switch (scaleType) {
            case CENTER:
                type = ScalingUtils.ScaleType.CENTER;
                break;
            case CENTER_CROP:
                type = ScalingUtils.ScaleType.FOCUS_CROP;
                break;
            case CENTER_INSIDE:
                type = ScalingUtils.ScaleType.CENTER_INSIDE;
                break;
            case FIT_CENTER:
                type = ScalingUtils.ScaleType.FIT_CENTER;
                break;
            case FIT_START:
                type = ScalingUtils.ScaleType.FIT_START;
                break;
            case FIT_END:
                type = ScalingUtils.ScaleType.FIT_END;
                break;
            case FIT_XY:
                type = ScalingUtils.ScaleType.FIT_XY;
                break;
            default:
                break;
        }
        return type;
    }


    /**
     * A null config is replaced by a default built one. The disk cache sits in a "fresco_image"
     * folder under the app's cache directory, with getMaxMemory as its size cap and one fifth of
     * it as the cap when disk space is low; for example, 100 MB gives 20 MB, using long division.
     * Each call registers another set of component callbacks on the application context.
     */
    @Override
    public ImagePipelineConfig getPipelineConfig(Context context, ImageLoaderConfig config) {
        if (config == null) {
            config = new ImageLoaderConfig.Builder().build();
        }
        File externalCacheDir = context.getApplicationContext().getCacheDir();
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryName("fresco_image")
                .setBaseDirectoryPath(externalCacheDir)
                .setMaxCacheSize(config.getMaxMemory())
                .setMaxCacheSizeOnLowDiskSpace(config.getMaxMemory() / 5L)
                .build();

        // Keeps what registers (the handler below and the pipeline's own caches) and trims them
        // when the system reports low memory.
        final List<MemoryTrimmable> trimmables = new CopyOnWriteArrayList<>();
        MemoryTrimmableRegistry memoryTrimmableRegistry = new MemoryTrimmableRegistry() {
            @Override
            public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
                trimmables.add(trimmable);
            }

            @Override
            public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
                trimmables.remove(trimmable);
            }
        };
        // Level TRIM_MEMORY_COMPLETE or higher is treated as low memory in the background, and
        // RUNNING_CRITICAL as nearing the heap limit; all other trim levels are ignored.
        // onLowMemory is treated as low memory in the foreground.
        context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                if (level >= TRIM_MEMORY_COMPLETE) {
                    trim(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
                } else if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
                    trim(MemoryTrimType.OnCloseToDalvikHeapLimit);
                }
            }

            @Override
            public void onLowMemory() {
                trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            // Iterates over the copy-on-write list, so registrations made while a trim is running
            // do not disturb the loop.
            private void trim(MemoryTrimType type) {
                for (MemoryTrimmable trimmable : trimmables) {
                    trimmable.trim(type);
                }
            }
        });
        memoryTrimmableRegistry.registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType memoryTrimType) {
                final double suggestedTrimRatio = memoryTrimType.getSuggestedTrimRatio();
                Log.i("TAG", String.format("Fresco onCreate suggestedTrimRatio : %f", suggestedTrimRatio));

                // Matches on the suggested trim ratio rather than on the type, so any trim type
                // that shares one of these three ratios also clears the memory caches.
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio
                        ) {
                    Fresco.getImagePipeline().clearMemoryCaches();
                }
            }
        });

        ImagePipelineConfig.Builder configBuilder =
                OkHttpImagePipelineConfigFactory.newBuilder(context.getApplicationContext(), getOkHttpClient());
        // RGB_565 uses 2 bytes per pixel instead of 4, so a 1000x1000 bitmap takes about 2 MB
        // instead of 4 MB, at the cost of an alpha channel. Memory cache limits come from
        // BitmapMemoryCacheParamsSupplier, which is given the ActivityManager.
        configBuilder.setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setBitmapMemoryCacheParamsSupplier(
                        new BitmapMemoryCacheParamsSupplier((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)))
                .setMemoryTrimmableRegistry(memoryTrimmableRegistry);

        // Request logging is turned on only when the stored "environment" value is not "release".
        // "release" is passed as the fallback, so an unset value leaves logging off.
        if (!"release".equals(SPUtils.getData("environment", "release"))) {
            Set<RequestListener> listeners = new HashSet<>();
            listeners.add(new RequestLoggingListener());
            configBuilder.setRequestListeners(listeners);
        }
        return configBuilder.build();
    }

    /**
     * Cookies go through React's cookie jar container. Read and write timeouts of 0 mean OkHttp
     * never times out those phases, while connecting is limited to 30 seconds.
     */
    private OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder
                .cookieJar(new ReactCookieJarContainer())
                .readTimeout(0, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .build();
        return builder.build();
    }

    /**
     * Creates the client on the first call and then returns the same static instance; init reaches
     * this first through getPipelineConfig.
     */
    private OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = createClient();
        }
        return okHttpClient;
    }

    /**
     * Passes the view's attach and detach events to the holder, so its controller starts and stops
     * along with the view's window attachment.
     */
    public class ViewStatesListener implements View.OnAttachStateChangeListener {
        private DraweeHolder holder;

        public ViewStatesListener(DraweeHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            holder.onAttach();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            holder.onDetach();
        }
    }


    /**
     * The cache is found by reading private fields through reflection: mAnimatedFactory on
     * ImagePipelineFactory, then mBackingCache on AnimatedFactoryV2Impl. It is cached after the
     * first success. The bitmap and encoded counting caches are cleared whether or not that lookup
     * works.
     */
    public static void clearAnimationCache() {
        if (frescoAnimationCache == null) {
            try {
                //先拿到ImagePipelineFactory类
                Class imagePipelineFactoryCls = Class.forName("com.facebook.imagepipeline.core.ImagePipelineFactory");
                //得到此对象的mAnimatedFactory属性
                Field mAnimatedFactoryField = imagePipelineFactoryCls.getDeclaredField("mAnimatedFactory");
                //设置允许访问
                mAnimatedFactoryField.setAccessible(true);
                //获取属性对象
                AnimatedFactoryV2Impl animatedFactoryV2 = (AnimatedFactoryV2Impl) mAnimatedFactoryField.get(Fresco.getImagePipelineFactory());


                //从animatedFactoryV2中拿到mBackingCache,此mBackingCache对象包含了动画图缓存。
                Class animatedFactoryV2Cls = Class.forName("com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl");
                // getDeclaredField only finds fields declared on that exact class, so the lookup
                // depends on the field existing under this name in AnimatedFactoryV2Impl.
                Field mBackingCacheField = animatedFactoryV2Cls.getDeclaredField("mBackingCache");
                mBackingCacheField.setAccessible(true);
                frescoAnimationCache = (CountingMemoryCache) mBackingCacheField.get(animatedFactoryV2);
            } catch (Exception e) {
                // A failed lookup is only logged and frescoAnimationCache stays null, so the next
                // call tries the reflection again.
                Log.e("fresco", e.getMessage(), e);
            }
        }
        if (frescoAnimationCache != null) {
            frescoAnimationCache.clear();
        }
        // These two clears run on every call, even when the animated cache could not be found.
        Fresco.getImagePipelineFactory().getBitmapCountingMemoryCache().clear();
        Fresco.getImagePipelineFactory().getEncodedCountingMemoryCache().clear();
    }
}
