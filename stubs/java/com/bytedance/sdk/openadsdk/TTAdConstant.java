// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: no ad is
// ever filled, so every load answers through its error callback.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    /**
     * The scene a rewarded video is shown in.
     */
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
