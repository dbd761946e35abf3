/*
 * Lets the user pick a blood type for a female and a male side, then opens
 * BloodMatchResultActivity with both choices. The choices live in two string fields, and each
 * holds "A", "B", "AB" or "O", starting at "A". Each side has four marker views, and exactly one
 * of them is shown for the current choice. Click handlers are wired once through initView →
 * initEvent. On the first onResume, the GOTO_TYPE extra passed to startActivity picks which ad
 * call runs, if any.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar

class BloodMatchActivity() : BaseLibActivity<BaseViewModel<*>>() {

    companion object {

        private const val GOTO_TYPE = "GOTO_TYPE"

        /**
         * Builds an explicit intent for this activity. "layoutResID" is added only when
         * layoutResId is non-null, while GOTO_TYPE and "darkID" are always put. For example,
         * startActivity(ctx, gotoType = 2) sends no "layoutResID", GOTO_TYPE 2 and darkID false.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int? = null,
            gotoType: Int = 0,
            darkId:Boolean = false
        ) {
            val intent = Intent(context, BloodMatchActivity::class.java)
            layoutResId?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra(GOTO_TYPE, gotoType)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }

    /**
     * Both fields start at "A", the same state the reset button restores.
     */
    private var maleBloodType = "A"

    private var femaleBloodType = "A"

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_match
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this, false)
        // Automatic dark-mode detection is turned off, so the status bar font colour comes only
        // from getDarkFront().
        immersionBar.transparentStatusBar()
        immersionBar.autoStatusBarDarkModeEnable(false)
        immersionBar.statusBarDarkFont(getDarkFront())
        immersionBar.init()
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        initEvent()
    }

    override fun initDataObserver() {

    }

    /**
     * This flag makes the ad branch run only on the first onResume of this instance. Later
     * resumes, such as returning from the result screen, skip it.
     */
    private var isAdResume = false
    override fun onResume() {
        super.onResume()
        if (isAdResume.not()) {
            isAdResume = true
            // GOTO_TYPE 1 calls adStartInterstitial, 2 calls startRewardVideoAD, and 0 (the
            // default) or any other value does nothing.
            intent.getIntExtra(GOTO_TYPE, 0).let { gotoType ->
                when (gotoType) {
                    1 -> adStartInterstitial()//打开广告
                    2 -> startRewardVideoAD()
                }
            }
        }
    }

    private fun initEvent() {

        findViewById<View>(R.id.must_title_back_any).clickDelay {
            finish()
        }

        findViewById<View>(R.id.must_blood_query_any).clickDelay {
            // Passes the current selections as they are at the time of the click.
            BloodMatchResultActivity.startActivity(
                this,
                maleBloodType,
                femaleBloodType,
            )
        }

        // Restores both fields to "A" and leaves only the two A markers visible.
        findViewById<View>(R.id.must_reset_any).clickDelay {
            femaleBloodType = "A"
            maleBloodType = "A"

            hideFemaleBg()
            hideMaleBg()

            findViewById<View>(R.id.must_type_a_any).visibility = View.VISIBLE
            findViewById<View>(R.id.must_male_type_a_any).visibility = View.VISIBLE
        }

        // Every selection handler stores the type, hides all four markers of its side, then shows
        // the chosen one. Hiding must come first, or the previous marker would stay visible.
        findViewById<View>(R.id.must_female_a_any).clickDelay {
            femaleBloodType = "A"
            hideFemaleBg()
            findViewById<View>(R.id.must_type_a_any).visibility = View.VISIBLE
        }

        findViewById<View>(R.id.must_female_b_any).clickDelay {
            femaleBloodType = "B"
            hideFemaleBg()
            findViewById<View>(R.id.must_type_b_any).visibility = View.VISIBLE
        }

        findViewById<View>(R.id.must_female_ab_any).clickDelay {
            femaleBloodType = "AB"
            hideFemaleBg()
            findViewById<View>(R.id.must_type_ab_any).visibility = View.VISIBLE
        }

        findViewById<View>(R.id.must_female_o_any).clickDelay {
            femaleBloodType = "O"
            hideFemaleBg()
            findViewById<View>(R.id.must_type_o_any).visibility = View.VISIBLE
        }


        findViewById<View>(R.id.must_male_a_any).clickDelay {
            maleBloodType = "A"
            hideMaleBg()
            findViewById<View>(R.id.must_male_type_a_any).visibility = View.VISIBLE
        }

        findViewById<View>(R.id.must_male_b_any).clickDelay {
            maleBloodType = "B"
            hideMaleBg()
            findViewById<View>(R.id.must_male_type_b_any).visibility = View.VISIBLE
        }

        findViewById<View>(R.id.must_male_ab_any).clickDelay {
            maleBloodType = "AB"
            hideMaleBg()
            findViewById<View>(R.id.must_male_type_ab_any).visibility = View.VISIBLE
        }

        findViewById<View>(R.id.must_male_o_any).clickDelay {
            maleBloodType = "O"
            hideMaleBg()
            findViewById<View>(R.id.must_male_type_o_any).visibility = View.VISIBLE
        }

    }

    /**
     * INVISIBLE, unlike GONE, keeps each marker's layout space, so the surrounding views do not
     * move when the selection changes.
     */
    private fun hideFemaleBg() {
        findViewById<View>(R.id.must_type_a_any).visibility = View.INVISIBLE
        findViewById<View>(R.id.must_type_b_any).visibility = View.INVISIBLE
        findViewById<View>(R.id.must_type_ab_any).visibility = View.INVISIBLE
        findViewById<View>(R.id.must_type_o_any).visibility = View.INVISIBLE
    }

    private fun hideMaleBg() {
        findViewById<View>(R.id.must_male_type_a_any).visibility = View.INVISIBLE
        findViewById<View>(R.id.must_male_type_b_any).visibility = View.INVISIBLE
        findViewById<View>(R.id.must_male_type_ab_any).visibility = View.INVISIBLE
        findViewById<View>(R.id.must_male_type_o_any).visibility = View.INVISIBLE
    }

}
