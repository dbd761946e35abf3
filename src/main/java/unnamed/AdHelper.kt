package unnamed

import com.welveno.ad.SQAdBridge
import com.welveno.ad.delegate.DelegateInterstitialNew
import com.welveno.startover_lib.base.StartoverBaseActivity

/** The red-packet pages' ads, shown on the attached page through the app's ad module. */
class AdHelper {
    /**
     * attach must run before any show, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: StartoverBaseActivity
    /**
     * Built on the first reward video with the activity attached then. A later attach does not
     * rebuild it.
     */
    private val bridge by lazy { SQAdBridge(activity) }

    fun attach(activity: StartoverBaseActivity) {
        this.activity = activity
    }

    fun showInterstitial(onShow: UnitFunction<VoidResult>, onClose: UnitFunction<VoidResult>, onLoaded: UnitFunction<VoidResult>) =
        DelegateInterstitialNew().showInterstitialAd(activity, { onLoaded(VoidResult) }, { onShow(VoidResult) }, { onClose(VoidResult) })

    /** [haveCoupon] and [flag] are taken as the callers pass them: the video plays either way. */
    fun startRewardVideoAD(
        haveCoupon: Boolean,
        onShow: UnitFunction<VoidResult>,
        onReward: UnitFunction<VoidResult>,
        inValid: UnitFunction<VoidResult>,
        always: UnitFunction<VoidResult>,
        flag: Boolean
    ) = bridge.startRewardVideo(activity, onShow = { onShow(VoidResult) }, onError = {
        inValid(VoidResult)
        always(VoidResult)
    }, onReward = {
        onReward(VoidResult)
        always(VoidResult)
    })
}
