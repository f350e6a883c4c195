/*
 * Process-wide entry point that forwards every image call to one IImageLoaderStrategy. init
 * installs a FrescoImageLoader unless setLoaderstrategy supplied another strategy first, then
 * initialises that strategy with the config. Until a strategy exists, each forwarding method does
 * nothing and getPipelineConfig returns null. It also keeps a shared default ImageLoaderOptions,
 * built lazily.
 */
package com.aldenix.zmjx.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.aldenix.zmjx.imageloader.fresco.FrescoImageLoader;

import java.io.File;

public class ImageLoaderManager {


    private IImageLoaderStrategy loaderStrategy;
    private ImageLoaderOptions defaultOptions;

    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ImageLoaderConfig config) {
        // Fills in a strategy only when none is set, so a custom one must be set before init.
        // Calling init again re-runs init on the existing strategy.
        if (loaderStrategy == null) {
            loaderStrategy = new FrescoImageLoader();
        }
        loaderStrategy.init(context, config);
    }


    public ImageLoaderOptions getDefaultOptions(Context context) {
        // Built on first request with cross-fade on, using that first caller's context, and reused
        // afterwards. Setting it to null makes the next call rebuild it.
        if (defaultOptions == null) {
            defaultOptions = new ImageLoaderOptions.Builder(context)
                    .isCrossFade(true)
                    .build();

        }
        return defaultOptions;

    }

    public void setDefaultOptions(ImageLoaderOptions defaultOptions) {
        this.defaultOptions = defaultOptions;
    }

    public void preLoad(Context context, String url, IResult<File> listener) {
        if (loaderStrategy != null) {
            loaderStrategy.preLoad(context, url, listener);
        }
    }

    public void loadFile(Context context, String url, String savePath, IResult<String> listener) {
        if (loaderStrategy != null) {
            // Width and height of 0 are passed on as this overload's default size.
            loaderStrategy.loadFile(context, url, savePath, 0, 0, listener);
        }
    }

    public void loadFile(Context context, String url, String savePath, int width, int height, IResult<String> listener) {
        if (loaderStrategy != null) {
            loaderStrategy.loadFile(context, url, savePath, width, height, listener);
        }

    }

    public void loadImage(Context context, String url, IResult<Bitmap> listener) {
        if (loaderStrategy != null) {
            loaderStrategy.loadImage(context, url, listener);
        }
    }

    public void loadImage(ImageLoaderOptions option) {
        if (loaderStrategy != null) {
            loaderStrategy.loadImage(option);
        }
    }

    public void showImage(ImageLoaderOptions option) {
        if (loaderStrategy != null) {
            loaderStrategy.showImage(option);
        }
    }

    public void cleanMemory() {
        if (loaderStrategy != null) {
            loaderStrategy.cleanMemory();
        }
    }

    public void cleanAllCaches() {
        if (loaderStrategy != null) {
            // Maps to the strategy's cleanAllMemory; no separate cache call is made.
            loaderStrategy.cleanAllMemory();
        }
    }

    public void pause() {
        if (loaderStrategy != null) {
            loaderStrategy.pause();
        }
    }

    public void resume() {
        if (loaderStrategy != null) {
            loaderStrategy.resume();
        }
    }

    public void setLoaderstrategy(IImageLoaderStrategy loaderstrategy) {
        // Later calls go to the new strategy without initialising it; call init afterwards if it
        // needs setup.
        this.loaderStrategy = loaderstrategy;
    }

    public ImagePipelineConfig getPipelineConfig(Context context, ImageLoaderConfig config) {
        if (loaderStrategy != null) {
            return loaderStrategy.getPipelineConfig(context, config);
        }
        return null;
    }


}
