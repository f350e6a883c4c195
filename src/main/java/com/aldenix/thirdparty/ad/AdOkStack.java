package com.aldenix.thirdparty.ad;

import com.bytedance.sdk.adnet.face.IHttpStack;

/**
 * The HTTP stack handed to the ad SDK (AdManager.buildConfig) so its requests go through the
 * app's own network library. The ad SDK in this build fills no ads and sends no requests through
 * it, so there is nothing to implement.
 */
public class AdOkStack implements IHttpStack {
}
