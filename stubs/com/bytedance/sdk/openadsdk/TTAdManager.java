/* Stand-in for the CSJ/Pangle ad SDK's ad manager (com.bytedance.sdk.openadsdk, not served). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    private final TTAdConfig config;

    TTAdManager(TTAdConfig config) {
        this.config = config;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context, config);
    }
}
