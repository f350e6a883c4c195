// Stand-in for the ByteDance Pangle ad SDK's network hook (com.bytedance.sdk.adnet.face), not served by Maven
// Central: the stand-in SDK fills no ads and so makes no requests through it.
package com.bytedance.sdk.adnet.face;

/**
 * The HTTP stack an app may hand the ad SDK for its requests.
 */
public interface IHttpStack {
}
