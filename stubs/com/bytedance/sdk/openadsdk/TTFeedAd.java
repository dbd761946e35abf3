/* Stand-in for the CSJ/Pangle ad SDK's feed ad (com.bytedance.sdk.openadsdk, not served): renders a placeholder view, reported shown once on screen. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class TTFeedAd {
    private final Context context;
    private MediationExpressRenderListener listener;
    private View adView;

    TTFeedAd(Context context) {
        this.context = context;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdNative.MAIN.post(() -> {
            adView = TTAdNative.placeholder(context);
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    TTAdNative.MAIN.post(listener::onAdShow);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            // -1 and -2: full width, height of its content
            listener.onRenderSuccess(adView, -1, -2, true);
        });
    }

    public View getAdView() {
        return adView;
    }

    public int getAdViewWidth() {
        return adView == null ? 0 : adView.getWidth();
    }

    public int getAdViewHeight() {
        return adView == null ? 0 : adView.getHeight();
    }
}
