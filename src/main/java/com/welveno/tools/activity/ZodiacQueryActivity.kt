/*
 * Shows the twelve zodiac signs in a grid and lets the user pick one to query. A boolean launch
 * extra selects one of two modes, which sets the icon set, the column count (6 or 4), the spacing
 * dimensions and how the adapter is built. Item taps and the reset button both change the
 * adapter's selection; the query button reads that selection back and opens the result screen. On
 * the first resume, a second extra may start an interstitial or a reward video ad.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.R
import com.welveno.tools.adapter.ZodiacAdapter
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.clickDelay
import com.welveno.tools.view.NewGridDividerItemDecoration
import com.gyf.immersionbar.ImmersionBar

/**
 * 生肖查询
 */
class ZodiacQueryActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Both lists keep the same twelve signs in the same order, so a grid position maps to the same
     * sign in either mode; only the first mode supplies a second image id per item.
     */
    private val zodiacData by lazy {
        if (selectorAdapterFlag) {
            arrayListOf(
                ZodiacItem("鼠", R.mipmap.ic_zodiac_mouse_white, R.mipmap.ic_zodiac_mouse_black),
                ZodiacItem("牛", R.mipmap.ic_zodiac_cow_white, R.mipmap.ic_zodiac_cow_black),
                ZodiacItem("虎", R.mipmap.ic_zodiac_tiger_white, R.mipmap.ic_zodiac_tiger_black),
                ZodiacItem("兔", R.mipmap.ic_zodiac_rabbit_white, R.mipmap.ic_zodiac_rabbit_black),
                ZodiacItem("龙", R.mipmap.ic_zodiac_dragon_white, R.mipmap.ic_zodiac_dragon_black),
                ZodiacItem("蛇", R.mipmap.ic_zodiac_snake_white, R.mipmap.ic_zodiac_snake_black),
                ZodiacItem("马", R.mipmap.ic_zodiac_horse_white, R.mipmap.ic_zodiac_horse_black),
                ZodiacItem("羊", R.mipmap.ic_zodiac_sheep_white, R.mipmap.ic_zodiac_sheep_black),
                ZodiacItem("猴", R.mipmap.ic_zodiac_mokey_white, R.mipmap.ic_zodiac_mokey_black),
                ZodiacItem("鸡", R.mipmap.ic_zodiac_chick_white, R.mipmap.ic_zodiac_chick_black),
                ZodiacItem("狗", R.mipmap.ic_zodiac_dog_white, R.mipmap.ic_zodiac_dog_black),
                ZodiacItem("猪", R.mipmap.ic_zodiac_pig_white, R.mipmap.ic_zodiac_pig_black),
            )
        } else {
            arrayListOf(
                ZodiacItem("鼠", R.drawable.ic_zodiac_1),
                ZodiacItem("牛", R.drawable.ic_zodiac_2),
                ZodiacItem("虎", R.drawable.ic_zodiac_3),
                ZodiacItem("兔", R.drawable.ic_zodiac_4),
                ZodiacItem("龙", R.drawable.ic_zodiac_5),
                ZodiacItem("蛇", R.drawable.ic_zodiac_6),
                ZodiacItem("马", R.drawable.ic_zodiac_7),
                ZodiacItem("羊", R.drawable.ic_zodiac_8),
                ZodiacItem("猴", R.drawable.ic_zodiac_9),
                ZodiacItem("鸡", R.drawable.ic_zodiac_10),
                ZodiacItem("狗", R.drawable.ic_zodiac_11),
                ZodiacItem("猪", R.drawable.ic_zodiac_12),
            )
        }
    }

    /**
     * The adapter is built on first access, in initView, after the intent is available; the flag
     * and the icon list it reads are resolved then too.
     */
    private val mAdapter by lazy { ZodiacAdapter(selectorAdapterFlag, zodiacData) }

    /**
     * This is lazy because the intent can't be read at construction time; a missing extra falls
     * back to the four-column mode.
     */
    private val selectorAdapterFlag by lazy {
        intent.getBooleanExtra(
            KEY_ITEM_TEXTVIEW, false
        )
    }

    private lateinit var ivBack: View
    private lateinit var rvZodiac: RecyclerView
    private lateinit var zodiacQuery: View
    private lateinit var zodiacReset: View
    /**
     * This ensures the ad branch in onResume runs only once for this instance, not on every return
     * to the screen.
     */
    private var isAdResume: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_zodiac_query
    }

    override fun initDataObserver() {

    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.must_title_bar_any).statusBarDarkFont(darkFront).init()
        ivBack = findViewById(R.id.must_back_any)
        rvZodiac = findViewById(R.id.must_zodiac_rv)
        zodiacQuery = findViewById(R.id.must_zodiac_query_any)
        zodiacReset = findViewById(R.id.must_zodiac_reset_any)
        ivBack.clickDelay { finish() }
        // The span count must match the count passed to the divider below, or spacing is computed
        // for the wrong number of columns.
        rvZodiac.layoutManager = GridLayoutManager(this, if (selectorAdapterFlag) 6 else 4)
        val decoration = if (selectorAdapterFlag)
            NewGridDividerItemDecoration(
                6,
                rvZodiac.resources.getDimension(R.dimen.zodiac_decoration_rowSpacing_flag).toInt(),
                rvZodiac.resources.getDimension(R.dimen.zodiac_decoration_columnSpacing_flag).toInt()
            )
        else NewGridDividerItemDecoration(
            4,
            rvZodiac.resources.getDimension(R.dimen.zodiac_decoration_rowSpacing).toInt(),
            rvZodiac.resources.getDimension(R.dimen.zodiac_decoration_columnSpacing).toInt()
        )
        rvZodiac.addItemDecoration(decoration)
        rvZodiac.adapter = mAdapter
        zodiacQuery.clickDelay {
            val choose = mAdapter.getChoose()
            // A null or empty choice, which covers both nothing tapped and a reset, shows a prompt
            // instead of navigating.
            if (!choose.isNullOrEmpty()) ZodiacQueryResultActivity.startActivity(
                this,
                choose
            )
            else showToast("请先选择生肖")
        }
        zodiacReset.clickDelay {
            // Passing -1, which is not a valid position, is how a selection is cleared.
            mAdapter.setChoose(-1)

        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.setChoose(position)
        }

    }

    /**
     * The second image defaults to 0 when only one icon is given, as in the four-column list.
     */
    class ZodiacItem(val name: String, val imgResId: Int, val imgSelectResId: Int? = 0)
    override fun onResume() {
        super.onResume()
        if (!isAdResume) {
            isAdResume = true
            // Only 1 and 2 start an ad; 0, the default, and any other value do nothing.
            when (intent.getIntExtra(GOTO_TYPE, 0)) {
                1 -> adStartInterstitial()
                2 -> startRewardVideoAD()
            }
        }
    }

    companion object {
        private const val GOTO_TYPE = "GOTO_TYPE"
        val KEY_ITEM_TEXTVIEW = "textview"

        /**
         * Each argument is written as an intent extra; the flag passed as itemTextView becomes the
         * mode read by selectorAdapterFlag.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int? = null,
            gotoType: Int = 0,
            darkId: Boolean = true,
            itemTextView: Boolean = false,
        ) {
            val startIntent = Intent(context, ZodiacQueryActivity::class.java)
            // The layout extra is added only when a value is given, so omitting it leaves no key
            // in the intent.
            if (layoutResId != null) startIntent.putExtra("layoutResID", layoutResId)
            startIntent.putExtra(GOTO_TYPE, gotoType)
            startIntent.putExtra(KEY_ITEM_TEXTVIEW, itemTextView)
            startIntent.putExtra("darkID", darkId)
            context.startActivity(startIntent)
        }
    }
}
