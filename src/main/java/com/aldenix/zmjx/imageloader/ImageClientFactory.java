/*
 * Supplies a preconfigured OkHttpClient to React Native's network module; each call returns the
 * instance given to the constructor rather than a new client.
 */
package com.aldenix.zmjx.imageloader;

import com.facebook.react.modules.network.OkHttpClientFactory;

import okhttp3.OkHttpClient;

public class ImageClientFactory implements OkHttpClientFactory {


    private OkHttpClient okHttpClient;

    public ImageClientFactory(OkHttpClient client) {
        this.okHttpClient = client;
    }

    @Override
    public OkHttpClient createNewNetworkModuleClient() {
        return okHttpClient;
    }

}
