/*
 * Base activity that passes its ad calls to its own AdHelper and decides when interstitials show
 * as screens open and close. onCreate attaches the helper, then shows an interstitial only if
 * enterLoadInterstitialAd returns true. Leaving through finish or the back button stores the
 * answer of outLoadInterstitialAd in the shared InterstitialState pending flag. The next subclass
 * instance to resume clears that flag and shows the interstitial. Subclasses opt in by overriding
 * the two boolean hooks and fromBack.
 */
package com.welveno.startover_lib.base

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welveno.ad.SQAdManager
import unnamed.AdActivityContract
import unnamed.AdHelper
import unnamed.InterstitialState
import unnamed.UnitFunction
import unnamed.VoidResult

abstract class StartoverBaseActivity: AppCompatActivity(), AdActivityContract {

    private val adHelper = AdHelper()

    open fun attachActivity(activity: StartoverBaseActivity) {
        adHelper.attach(activity)
    }

    // Keep text size independent of the system font scale
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        val configuration: Configuration = resources.configuration
        // The configuration is only rewritten when the scale differs, so a system scale of 1.3 is
        // forced back to 1.0, while a scale of 1.0 skips the update.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }


    open fun enterLoadInterstitialAd(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs ahead of super.onCreate and the interstitial check, so the helper already
        // holds this activity when any ad call below is made.
        attachActivity(this)
        super.onCreate(savedInstanceState)
        if (enterLoadInterstitialAd()) {
            adStartInterstitial(
                onShow = {

                },
                onClose = {

                },
                onLoaded = {

                }
            )
        }
    }

    open fun adStartInterstitial(
        onShow: UnitFunction<VoidResult>,
        onClose: UnitFunction<VoidResult>,
        onLoaded: UnitFunction<VoidResult>
    ) {

        adHelper.showInterstitial(onShow,onClose,onLoaded)
    }

    open fun fromBack() {

    }

    override fun startRewardVideoAD(
        haveCoupon: Boolean,
        onShow: UnitFunction<VoidResult>,
        onReward: UnitFunction<VoidResult>,
        inValid: UnitFunction<VoidResult>,
        always: UnitFunction<VoidResult>,
        flag: Boolean
    ) {
        adHelper.startRewardVideoAD(haveCoupon,onShow,onReward,inValid,always,flag)
    }

    override fun onResume() {
        super.onResume()
        if (InterstitialState.isPending()) {
            // The flag is cleared before showing, so a later resume does not show a second
            // interstitial for the same exit.
            InterstitialState.setPending(false)
            adStartInterstitial(
                onShow = {

                },
                onClose = {

                },
                onLoaded = {

                }
            )
        }
       if (SQAdManager.isFromBack()) {
           fromBack()
       }
    }

    override fun finish() {
        InterstitialState.setPending(outLoadInterstitialAd())
        super.finish()
    }

    open fun outLoadInterstitialAd(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // The flag is set here as it is in finish, so a back press leaves the same pending state
        // as finishing does.
        InterstitialState.setPending(outLoadInterstitialAd())
        super.onBackPressed()

    }
}
