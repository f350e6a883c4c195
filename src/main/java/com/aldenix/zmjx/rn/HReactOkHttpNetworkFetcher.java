/*
 * Fetches Fresco network images through OkHttp while carrying the per-image HTTP headers that
 * React Native attaches to an image request. fetch pulls those headers from the request when it is
 * a ReactNetworkImageRequest, builds a GET request with them and no-store cache control, and hands
 * it to the parent's fetchWithRequest, which runs the call and reports back through the Fresco
 * callback.
 */
package com.aldenix.zmjx.rn;

import android.net.Uri;
import android.os.SystemClock;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.modules.fresco.ReactNetworkImageRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HReactOkHttpNetworkFetcher extends OkHttpNetworkFetcher {

  private static final String TAG = "ReactOkHttpNetworkFetcher";
  private final OkHttpClient mOkHttpClient;
  private final Executor mCancellationExecutor;

  public HReactOkHttpNetworkFetcher(OkHttpClient okHttpClient) {
    super(okHttpClient);

    mOkHttpClient = okHttpClient;
    mCancellationExecutor = okHttpClient.dispatcher().executorService();
  }

  /**
   * Copies every key of the JS headers map into a plain map, reading each value with getString; a
   * null map yields null, which fetch replaces with an empty map.
   */
  private Map<String, String> getHeaders(ReadableMap readableMap) {
    if (readableMap == null) {
      return null;
    }
    ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
    Map<String, String> headers = new HashMap<>();
    while (iterator.hasNextKey()) {
      String key = iterator.nextKey();
      headers.put(key, readableMap.getString(key));
    }
    return headers;
  }

  @Override
  public void fetch(
      final OkHttpNetworkFetchState fetchState,
      final NetworkFetcher.Callback callback) {

    // The submit time is recorded before the request is built, so the parent's timing figures
    // include header conversion.
    fetchState.submitTime = SystemClock.elapsedRealtime();
    final Uri uri = fetchState.getUri();
    Map<String, String> headerMap = null;
    if (fetchState.getContext().getImageRequest() instanceof ReactNetworkImageRequest) {
      ReactNetworkImageRequest request = (ReactNetworkImageRequest) fetchState.getContext().getImageRequest();
      headerMap = getHeaders(request.getHeaders());
    }
    // Covers both a non-React image request and a React request without headers, so Headers.of
    // always receives a map.
    if (headerMap == null) {
      headerMap = Collections.emptyMap();
    }
    // Images are never stored in the OkHttp cache
    final CacheControl cacheControl = new CacheControl.Builder().noStore().build();
    final Request.Builder requestBuilder = new Request.Builder()
        .cacheControl(cacheControl)
        .url(uri.toString())
        .headers(Headers.of(headerMap))
        .get();

    final Request request = requestBuilder.build();
    // The parent class executes the call and delivers the response, or any failure, to the
    // callback.
    fetchWithRequest(fetchState, callback, request);
  }
}
