/*
 * Holds the maxMemory limit passed to the loader strategy's init, built through the nested
 * Builder.
 */
package com.aldenix.zmjx.imageloader;

public class ImageLoaderConfig {

    public static final int DEFAULT_CACHE_SIZE = 200 * 1024 * 1024;
    public static final String DISK_CACHE_NAME = "fresco_image";

    private long maxMemory = 0;

    private ImageLoaderConfig(Builder builder) {
        this.maxMemory = builder.maxMemory;
    }


    public long getMaxMemory() {
        // Zero or negative values fall back to 200 MiB; for example, maxMemory(0L) yields
        // 209715200.
        return maxMemory <= 0 ? DEFAULT_CACHE_SIZE : maxMemory;
    }


    public static class Builder {

        private long maxMemory = DEFAULT_CACHE_SIZE;

        public Builder maxMemory(Long maxMemory) {
            this.maxMemory = maxMemory;
            return this;
        }


        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(this);
        }

    }
}
