package com.aldenix.zmjx.imageloader.fresco;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Bitmap memory cache limits for Fresco, sized from the app's heap: a quarter of the memory
 * class (capped at 64 MB) for the cache, at most 256 entries, no eviction queue, and no single
 * entry larger than an eighth of the cache.
 */
public class BitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    private static final int MAX_CACHE_ENTRIES = 256;
    private static final int MAX_CACHE_SIZE = 64 * 1024 * 1024;

    private final ActivityManager activityManager;

    public BitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public MemoryCacheParams get() {
        int cacheSize = getMaxCacheSize();
        return new MemoryCacheParams(cacheSize, MAX_CACHE_ENTRIES, 0, Integer.MAX_VALUE, cacheSize / 8);
    }

    private int getMaxCacheSize() {
        int heapMb = activityManager == null ? 32 : activityManager.getMemoryClass();
        long heap = (long) heapMb * 1024 * 1024;
        return (int) Math.min(heap / 4, MAX_CACHE_SIZE);
    }
}
