package unnamed

/** A callback handed a [VoidResult]: the red-packet pages' ad callbacks. */
typealias UnitFunction<T> = (T) -> Unit

/** The value of a callback that carries none. */
object VoidResult

/** A page that plays reward videos: [onReward] once watched, [inValid] if not, then [always]. */
interface AdActivityContract {
    /**
     * always comes last, after exactly one of onReward or inValid.
     */
    fun startRewardVideoAD(
        haveCoupon: Boolean,
        onShow: UnitFunction<VoidResult>,
        onReward: UnitFunction<VoidResult>,
        inValid: UnitFunction<VoidResult>,
        always: UnitFunction<VoidResult>,
        flag: Boolean
    )
}
