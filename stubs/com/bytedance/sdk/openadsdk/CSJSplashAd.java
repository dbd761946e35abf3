/* Stand-in for the CSJ/Pangle ad SDK's splash ad (com.bytedance.sdk.openadsdk, not served): a placeholder view. */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** The close type of a splash whose countdown ran out. */
    private static final int CLOSE_COUNTDOWN = 2;
    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private SplashAdListener listener;

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(TTAdNative.placeholder(container.getContext()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TTAdNative.MAIN.post(() -> listener.onSplashAdShow(this));
        // Always closes with the countdown type after SHOW_MS and never reports a click, unlike
        // the SDK's splash, which can be clicked or skipped.
        TTAdNative.MAIN.postDelayed(() -> listener.onSplashAdClose(this, CLOSE_COUNTDOWN), TTAdNative.SHOW_MS);
    }
}
