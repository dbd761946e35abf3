/*
 * Hosts the scratch-card screen. startActivity passes a multiplier plus showAd and darkID flags as
 * extras. initView places a CarvePrizeFragment into fl_care_prize_container. Of these extras, only
 * the multiplier is read back here, as doublePoint.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.fragment.CarvePrizeFragment

/**
 * @desc: 刮奖页面
 */
class CarvePrizeActivity : BaseLibActivity<BaseViewModel<*>>() {


    companion object {
        fun startActivity(context: Context, showAd: Boolean, doublePoint: Int, darkId: Boolean = false) {
            val intent = Intent(context, CarvePrizeActivity::class.java)
            intent.putExtra("startDoublePoint", doublePoint)
            intent.putExtra("showAd", showAd)
            intent.putExtra("darkID", darkId)
            intent.addFlags(0)
            context.startActivity(intent)
        }
    }

    /**
     * 启动时传入的倍数
     */
    val doublePoint by lazy {
        // Falls back to 0 when the extra is absent.
        intent.getIntExtra("startDoublePoint", 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_carve_prize
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        // replace removes any fragment already in the container before adding the new instance.
        supportFragmentManager.beginTransaction().replace(R.id.fl_care_prize_container, CarvePrizeFragment.getInstance()).commit()
    }

    override fun initDataObserver() {
    }

}
