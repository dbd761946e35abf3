/*
 * Scratch-card screen. loadData fetches the number of scratches left today. Each scratch plays a
 * reward video, then asks the server for the result, updates the count and the card, and shows the
 * sign dialog. That dialog's OK plays another video, then requests a doubled payout using the
 * secret from the scratch result. Requests run in the fragment's lifecycle scope.
 */
package com.welveno.tools.fragment

import android.app.Dialog
import android.widget.TextView
import com.welveno.tools.R
import com.welveno.tools.Tools
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.dialog.DialogUtils
import com.welveno.tools.model.CarveUpPointInfo
import com.welveno.tools.net.apiLib
import com.welveno.tools.util.clickDelay
import kotlinx.coroutines.launch

/**
 * 刮奖: a card scratched open through a reward video, as many times a day as the server allows;
 * the coins it paid show in showSignCommonDialog, whose double plays another video.
 */
class CarvePrizeFragment : BaseFragment<BaseViewModel<*>>() {
    companion object {
        fun getInstance() = CarvePrizeFragment()
    }

    /**
     * Looked up on every access, which throws through requireView() when the fragment has no view.
     */
    private val card get() = requireView().findViewById<TextView>(R.id.carve_card_tv)
    private val scratch get() = requireView().findViewById<TextView>(R.id.carve_scratch_tv)

    override fun getLayoutId() = R.layout.fragment_carve_prize

    override fun initView() {
        adStartFeed(requireView().findViewById(R.id.carve_ad_fl))
        scratch.clickDelay { startRewardVideoAD(true, onReward = { scratchCard() }) }
    }

    override fun initDataObserver() {}

    override fun loadData() {
        launch { Tools.getCarveUpPointInfo(::showChances) }
    }

    private fun showChances(info: CarveUpPointInfo) {
        requireView().findViewById<TextView>(R.id.carve_left_tv).text = "今日剩余${info.leftCount}次"
        // With no scratches left, the button is disabled and relabelled; for example, leftCount 0
        // shows 今日次数已用完.
        scratch.isEnabled = info.leftCount > 0
        scratch.text = if (info.leftCount > 0) "看视频刮奖" else "今日次数已用完"
    }

    private fun scratchCard() = launch {
        Tools.getCarveUpPointSeeVideo { info ->
            showChances(info)
            card.text = "+${info.receivePoint}金币"
            DialogUtils.showSignCommonDialog(this@CarvePrizeFragment, info.accessDoublePoint == 1, info.receivePoint, info.point, info.money,
                onOK = { dialog -> startRewardVideoAD(true, onReward = { double(info.doublePointSecret, dialog) }) })
        }
    }

    private fun double(secret: String, dialog: Dialog) = launch {
        // A thrown error or any code other than 200 leaves data null. The dialog closes either
        // way, and the card text changes only on success.
        val data = runCatching { apiLib.getDoubleCoin(hashMapOf("doublePointSecret" to secret)) }.getOrNull()?.takeIf { it.code == 200 }?.data
        dialog.dismiss()
        if (data != null) card.text = "+${data.receivePoint}金币（翻倍）"
    }
}
