package com.welveno.tools.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.welveno.tools.ad_new.LibAdBridgeInterface;
import com.welveno.tools.ad_new.LibProjectListener;
import com.welveno.tools.ad_new.LibSQFeedAdListener;
import com.welveno.tools.ad_new.ProjectInterface;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Base of the tools screens. Extras every starter may write: "layoutResID", a host layout used in
 * place of getLayoutId() (it keeps the must_* ids), and "darkID", the dark status-bar font. Order:
 * layout, initView, initDataObserver, loadData. Ads go to the host's bridge (ProjectInterface);
 * without one they do nothing. Java, so that subclasses may write both darkFront and getDarkFront().
 */
public abstract class BaseLibActivity<VM extends BaseViewModel<?>> extends AppCompatActivity
        implements CoroutineScope, LibAdBridgeInterface {

    /**
     * Set in onCreate after the layout and before initView; null until then.
     */
    protected VM mViewModel;
    /** The screen's handler on the main thread. */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Null without a host ProjectInterface or when it gives no bridge; every ad method then does
     * nothing.
     */
    private LibAdBridgeInterface adBridge;

    protected abstract int getLayoutId();

    protected abstract Class<VM> getViewModel();

    protected abstract void initView();

    protected abstract void initDataObserver();

    protected void loadData() {
    }

    /** True to show an interstitial as the screen opens. */
    protected boolean enterLoadInterstitialAd() {
        return false;
    }

    /**
     * Read from the intent on each call; false when "darkID" is absent.
     */
    public boolean getDarkFront() {
        return getIntent().getBooleanExtra("darkID", false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before the layout and initView, so ads started in initView or loadData reach the bridge.
        bindAdBridgeDelegate(this);
        // 0, also when the extra is absent, means the screen's own layout.
        int layout = getIntent().getIntExtra("layoutResID", 0);
        setContentView(layout != 0 ? layout : getLayoutId());
        // Scoped to this activity, so it survives configuration changes; created before initView
        // reads it.
        mViewModel = new ViewModelProvider(this).get(getViewModel());
        initView();
        initDataObserver();
        loadData();
        // Runs after loadData; the interstitial's three callbacks do nothing.
        if (enterLoadInterstitialAd()) {
            adStartInterstitial(() -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
        }
    }

    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        // Launched coroutines are cancelled when the activity is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(this).getCoroutineContext();
    }

    /** A short toast; may be called from any thread. */
    public void showToast(String text) {
        // runOnUiThread runs at once on the main thread and posts from any other.
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void bindAdBridgeDelegate(@NonNull FragmentActivity activity) {
        ProjectInterface host = LibProjectListener.INSTANCE.getListener();
        adBridge = host == null ? null : host.newAdBridge();
        if (adBridge != null) adBridge.bindAdBridgeDelegate(activity);
    }

    @Override
    public void adStartFeed(@NonNull ViewGroup container, @Nullable LibSQFeedAdListener listener,
                            @NonNull String adCode, boolean cacheFirst, boolean preload) {
        if (adBridge != null) adBridge.adStartFeed(container, listener, adCode, cacheFirst, preload);
    }

    @Override
    public void adStartInterstitial(@NonNull Function0<Unit> onShow, @NonNull Function0<Unit> onClose,
                                    @NonNull Function0<Unit> onSkip) {
        if (adBridge != null) adBridge.adStartInterstitial(onShow, onClose, onSkip);
    }

    @Override
    public void prepareVideo() {
        if (adBridge != null) adBridge.prepareVideo();
    }

    @Override
    public void startRewardVideoAD(boolean fromCache, @NonNull Function0<Unit> onStart,
                                   @NonNull Function0<Unit> onReward, @NonNull Function0<Unit> onClose,
                                   @NonNull Function0<Unit> onFail, boolean silent) {
        if (adBridge != null) adBridge.startRewardVideoAD(fromCache, onStart, onReward, onClose, onFail, silent);
    }
}
