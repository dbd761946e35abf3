/*
 * Lets the user pick one animal for a woman and one for a man from two six-column grids built on
 * the same twelve-name list, then opens ZodiacMatchResultActivity with both picks. The static
 * startActivity packs optional layout ids, an ad type and a dark status-bar flag into the Intent.
 * initView binds the views and listeners, and the query button reads the result layout id back out
 * of that Intent. onResume reads the ad type once. Each adapter keeps its own selection, read only
 * when the query button is pressed.
 */
package com.welveno.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.R
import com.welveno.tools.adapter.ZodiacMatchAdapter
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar

class ZodiacMatchActivity : BaseLibActivity<BaseViewModel<*>>() {
    /**
     * 女生星座
     */
    private lateinit var rv_female_zodiac: RecyclerView

    /**
     * 男生星座
     */
    private lateinit var rv_male_zodiac: RecyclerView

    /**
     * 查询按钮
     */
    private lateinit var stv_query: View

    /**
     * title
     */
    private lateinit var iv_title_back: View


    /**
     * 生肖列表
     */
    private val data: ArrayList<String> =
        arrayListOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")


    /**
     * 女生布局适配器
     */
    private val femaleAdapter by lazy {
        // Both adapters share the same list instance and differ only in this boolean, which is
        // true for the female grid.
        ZodiacMatchAdapter(data,true)
    }

    /**
     * 男生布局适配器
     */
    private val maleAdapter by lazy {
        ZodiacMatchAdapter(data,false)
    }


    companion object {
        /**
         * 进入后展示的广告类型，1：插屏，2：激励视频
         */
        private const val GOTO_TYPE = "GOTO_TYPE"

        /**
         * A null layout id adds no key to the Intent. gotoType and darkId are always written, as 0
         * and false when not given.
         */
        fun startActivity(
            context: Context,
            /**
             * layout资源id，不传默认用内部预置布局
             */
            @LayoutRes layoutResId: Int? = null,
            /**
             * layout结果资源id，同上
             */
            @LayoutRes resultLayoutResId: Int? = null,
            /**
             * 广告类型 0：无，1：插屏，2：激励视频
             */
            gotoType: Int = 0,
            /**
             * 状态栏深色字体标记
             */
            darkId: Boolean = false
        ) {
            val i = Intent(context, ZodiacMatchActivity::class.java)
            layoutResId?.let { i.putExtra("layoutResID", it) }
            resultLayoutResId?.let { i.putExtra("resultLayoutResID", it) }
            i.putExtra(GOTO_TYPE, gotoType)
            i.putExtra("darkID", darkId)
            context.startActivity(i)
        }
    }

    /**
     * 它在onResume中确保只调用一次内部广告逻辑
     */
    private var isAdResume = false


    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(getDarkFront())
            .init()

        iv_title_back = findViewById(R.id.must_title_back_any)
        rv_female_zodiac = findViewById(R.id.must_female_zodiac_rv)
        rv_male_zodiac = findViewById(R.id.must_male_zodiac_rv)
        stv_query = findViewById(R.id.must_query_zodiac_any)

        //适配器添加
        rv_female_zodiac.layoutManager = GridLayoutManager(this, 6)
        // Six columns over twelve names gives two rows per grid.
        rv_female_zodiac.adapter = femaleAdapter
        rv_male_zodiac.layoutManager = GridLayoutManager(this, 6)
        rv_male_zodiac.adapter = maleAdapter

        //返回按钮
        iv_title_back.clickDelay {
            finish()
        }

        //生肖选择
        femaleAdapter.setOnItemClickListener { _, _, position ->
            femaleAdapter.setSelectPosition(position)
        }
        maleAdapter.setOnItemClickListener { _, _, position ->
            maleAdapter.setSelectPosition(position)
        }

        //查询按钮
        stv_query.clickDelay {
            // An Int extra can't be read as null, so 0 means the id was never passed. In that case
            // this yields null and the result screen gets no layoutResID extra.
            val resultLayoutResId = intent.getIntExtra("resultLayoutResID", 0).let {
                if (it == 0) null else it
            }

            // Arguments after the layout id are positional, and men comes before women, so the
            // male adapter's pick must go first. Swapping them would swap the two names on the
            // result screen.
            ZodiacMatchResultActivity.startActivity(
                this@ZodiacMatchActivity,
                resultLayoutResId,
                getDarkFront(),
                maleAdapter.getSelectString(),
                femaleAdapter.getSelectString()
            )
        }
    }

    override fun initDataObserver() {
    }

    override fun onResume() {
        super.onResume()
        // The flag lives on this instance, so coming back from the result screen runs onResume
        // again but starts no second ad. Only gotoType 1 or 2 starts one; any other value does
        // nothing.
        if (!isAdResume) {
            isAdResume = true
            when (intent.getIntExtra(GOTO_TYPE, 0)) {
                //插屏广告
                1 -> adStartInterstitial()
                //激励视频广告
                2 -> startRewardVideoAD()
            }

        }

    }

    /**
     * 获取LayoutID --标准baseLibActivity
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_zodiac_match
    }

    /**
     * 获取ViewModel --标准baseLibActivity
     */
    override fun getViewModel(): Class<BaseViewModel<*>> =
        BaseViewModel::class.java
}
