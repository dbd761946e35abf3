/*
 * Stand-in for the CSJ/Pangle ad SDK's loader (com.bytedance.sdk.openadsdk, not served). No network: each load
 * answers on the main thread, in the SDK's order, with a placeholder ad (a solid shape with the word Ad), or fails
 * while TTAdSdk.failLoads is set or the app id or code id is empty.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** How long a placeholder ad stays on screen before it closes. */
    static final long SHOW_MS = 5000;

    private final Context context;
    private final TTAdConfig config;

    TTAdNative(Context context, TTAdConfig config) {
        this.context = context;
        this.config = config;
    }

    /** The load error, or null when the slot may load. */
    private CSJAdError error(AdSlot slot) {
        if (TTAdSdk.failLoads) return new CSJAdError(20001, "no ad");
        if (TextUtils.isEmpty(config.appId) || TextUtils.isEmpty(slot.codeId)) return new CSJAdError(40006, "invalid slot");
        return null;
    }

    /**
     * The timeout is ignored in this stub; the SDK fails the load once that many milliseconds
     * pass.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        MAIN.post(() -> {
            CSJAdError error = error(slot);
            if (error != null) {
                listener.onSplashLoadFail(error);
                return;
            }
            CSJSplashAd ad = new CSJSplashAd();
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        MAIN.post(() -> {
            CSJAdError error = error(slot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        MAIN.post(() -> {
            CSJAdError error = error(slot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        MAIN.post(() -> {
            CSJAdError error = error(slot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context)));
        });
    }

    /** The placeholder ad: a solid rounded shape with the word Ad. */
    static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(0xFFFFFFFF);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFF3F51B5);
        shape.setCornerRadius(16);
        view.setBackground(shape);
        return view;
    }

    /**
     * Shows a full-screen placeholder over the activity: onShow at once, onEnd when it has played and closed. A tap on
     * it leaves it before the end, as the SDK's skip button does: onSkip instead.
     */
    static void playFullScreen(Activity activity, Runnable onShow, Runnable onEnd, Runnable onSkip) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        View view = placeholder(activity);
        root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MAIN.post(onShow);
        Runnable end = () -> {
            root.removeView(view);
            onEnd.run();
        };
        MAIN.postDelayed(end, SHOW_MS);
        view.setOnClickListener(v -> {
            MAIN.removeCallbacks(end);
            root.removeView(view);
            onSkip.run();
        });
    }
}
