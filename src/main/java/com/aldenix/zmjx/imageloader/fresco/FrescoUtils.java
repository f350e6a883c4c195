/*
 * Maps an image URL to the file that holds its encoded bytes in Fresco's disk caches. The URL
 * becomes an ImageRequest, the request becomes Fresco's encoded cache key, and the key is looked
 * up in the main file cache and then in the small-image file cache.
 */
package com.aldenix.zmjx.imageloader.fresco;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;

/**
 * Fresco cache lookups.
 */
public class FrescoUtils {

    /**
     * The file Fresco's disk cache (main, then small-image) holds for url, or null when the image
     * is not cached.
     */
    public static File getFileFromDiskCache(Context context, String url) {
        // A null or empty URL returns null before any parsing.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        ImageRequest request = ImageRequest.fromUri(Uri.parse(url));
        if (request == null) {
            return null;
        }
        // The key comes from the default key factory, so it must match the way the pipeline keyed
        // the image when it stored it, or the lookup misses.
        CacheKey key = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, context);
        ImagePipelineFactory factory = Fresco.getImagePipelineFactory();
        BinaryResource resource = factory.getMainFileCache().getResource(key);
        if (resource == null) {
            // Small images live in a separate disk cache, so a miss in the main cache is tried
            // again there.
            resource = factory.getSmallImageFileCache().getResource(key);
        }
        // Only a file-backed resource gives a File. Any other resource type, or a miss in both
        // caches, returns null.
        if (resource instanceof FileBinaryResource) {
            return ((FileBinaryResource) resource).getFile();
        }
        return null;
    }
}
