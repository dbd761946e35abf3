/* Stand-in for the CSJ/Pangle ad SDK's full-screen video (com.bytedance.sdk.openadsdk, not served): a placeholder that plays, then closes; a tap on it skips it. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private FullScreenVideoAdInteractionListener listener;

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        TTAdNative.playFullScreen(activity, listener::onAdShow, () -> {
            listener.onVideoComplete();
            listener.onAdClose();
        }, () -> {
            listener.onSkippedVideo();
            listener.onAdClose();
        });
    }
}
