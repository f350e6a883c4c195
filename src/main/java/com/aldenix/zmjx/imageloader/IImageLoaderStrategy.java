/*
 * Contract for an image-loading backend that ImageLoaderManager forwards each call to. init takes
 * the cache config, load methods report through IResult callbacks, and the cache, pause and
 * pipeline-config methods expose the backend's controls.
 */
package com.aldenix.zmjx.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;

public interface IImageLoaderStrategy {

    void init(Context context, ImageLoaderConfig config);

    void preLoad(Context context, String url, IResult<File> listener);

    void loadFile(Context context, String url, String savePath, int width, int height, IResult<String> listener);

    void loadImage(Context context, String url, IResult<Bitmap> listener);

    void loadImage(ImageLoaderOptions option);

    void showImage(ImageLoaderOptions option);

    void cleanMemory();

    void cleanAllMemory();

    void pause();

    void resume();

    ImagePipelineConfig getPipelineConfig(Context context, ImageLoaderConfig config);

}
