/*
 * Stand-in for the CSJ/Pangle ad SDK's entry point (com.bytedance.sdk.openadsdk, not served). The stand-in makes no
 * network call: every ad is a local placeholder, a solid shape with the word Ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    /** Stand-in only, flipped by tests: every load fails and pooled ads stop being ready. */
    public static volatile boolean failLoads;
    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        adManager = new TTAdManager(config);
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
