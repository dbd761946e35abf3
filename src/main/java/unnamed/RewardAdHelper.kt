package unnamed

import com.welveno.startover_lib.base.StartoverBaseActivity

/** Plays a reward video on a red-packet page: [onUserEarnedReward] once it has been watched. */
object RewardAdHelper {
    /**
     * Null callbacks become no-op lambdas, so the activity always gets non-null ones; flag and
     * incentiveContinue pass through as given.
     */
    fun showRewardAd(
        activity: StartoverBaseActivity,
        incentiveContinue: Boolean,
        onShow: (() -> Unit)? = null,
        onUserEarnedReward: (() -> Unit)? = null,
        onInValid: (() -> Unit)? = null,
        always: (() -> Unit)? = null,
        flag: Boolean = false
    ) = activity.startRewardVideoAD(incentiveContinue, { onShow?.invoke() }, { onUserEarnedReward?.invoke() },
        { onInValid?.invoke() }, { always?.invoke() }, flag)
}
