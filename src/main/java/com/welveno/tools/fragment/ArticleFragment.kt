/*
 * Shows five article pages in a ViewPager with a row of five tab views above them, each paired
 * with a highlight background. Both swiping and tapping a tab go through changeTabStatus, which
 * keeps exactly one highlight visible for positions 0 to 4. initView must run first, because
 * initEvent uses the views that initView looks up.
 */
package com.welveno.tools.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.ViewPager
import com.welveno.tools.R
import com.welveno.tools.adapter.ArticleViewPageAdapter
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.clickDelay

class ArticleFragment : BaseFragment<BaseViewModel<*>>() {


    companion object {
        @JvmStatic
        fun newInstance(@LayoutRes layoutResId: Int? = null): ArticleFragment {
            val fragment = ArticleFragment()
            Bundle().apply {
                layoutResId?.apply { putInt("layoutResID", this) }
            }.also { fragment.arguments = it }
            return fragment
        }
    }

    private lateinit var vpArticle: ViewPager

    private lateinit var layoutHunLian: View
    private lateinit var layoutMingXing: View
    private lateinit var layoutYunShi: View
    private lateinit var layoutShiYe: View
    private lateinit var layoutOther: View

    private lateinit var ivHunLianBg: View
    private lateinit var ivMingXingBg: View
    private lateinit var ivYunShiBg: View
    private lateinit var ivShiYeBg: View
    private lateinit var ivOtherBg: View

    override fun getLayoutId(): Int = R.layout.fragment_article

    /**
     * requireView throws IllegalStateException if the fragment has no view yet, so this must run
     * after the layout has been inflated.
     */
    override fun initView() {

        layoutHunLian = requireView().findViewById(R.id.must_hun_lian_any)
        layoutMingXing = requireView().findViewById(R.id.must_ming_xing_any)
        layoutYunShi = requireView().findViewById(R.id.must_yun_shi_any)
        layoutShiYe = requireView().findViewById(R.id.must_shi_ye_any)
        layoutOther = requireView().findViewById(R.id.must_other_any)

        ivHunLianBg = requireView().findViewById(R.id.must_hun_lian_bg_any)
        ivMingXingBg = requireView().findViewById(R.id.must_ming_xing_bg_any)
        ivYunShiBg = requireView().findViewById(R.id.must_yun_shi_bg_any)
        ivShiYeBg = requireView().findViewById(R.id.must_shi_ye_bg_any)
        ivOtherBg = requireView().findViewById(R.id.must_other_bg_any)

        vpArticle = requireView().findViewById(R.id.must_article_vp)
        // With five pages, a limit of 4 keeps every page alive once created, since any page is at
        // most four positions from the current one.
        vpArticle.offscreenPageLimit = 4
        vpArticle.adapter = ArticleViewPageAdapter(childFragmentManager)
        vpArticle.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Keeps the highlight in step when the user swipes between pages.
            override fun onPageSelected(position: Int) = changeTabStatus(position)
        })
        // Sets the starting highlight for page 0, because adding the listener does not report the
        // page that is already showing.
        changeTabStatus(0)

        initEvent()
    }

    private fun initEvent() {
        // The explicit call covers tapping the tab that is already showing, where setting
        // currentItem to the same page reports no new page. For other pages, onPageSelected
        // repeats the same result.
        layoutHunLian.clickDelay {
            changeTabStatus(0)
            vpArticle.currentItem = 0
        }

        layoutMingXing.clickDelay {
            changeTabStatus(1)
            vpArticle.currentItem = 1
        }

        layoutYunShi.clickDelay {
            changeTabStatus(2)
            vpArticle.currentItem = 2
        }

        layoutShiYe.clickDelay {
            changeTabStatus(3)
            vpArticle.currentItem = 3
        }

        layoutOther.clickDelay {
            changeTabStatus(4)
            vpArticle.currentItem = 4
        }
    }

    override fun initDataObserver() {

    }

    /**
     * All five highlights are hidden first, then one is shown. Any position outside 0 to 4 leaves
     * them all hidden.
     */
    private fun changeTabStatus(position: Int) {
        ivHunLianBg.visibility = View.INVISIBLE
        ivMingXingBg.visibility = View.INVISIBLE
        ivYunShiBg.visibility = View.INVISIBLE
        ivShiYeBg.visibility = View.INVISIBLE
        ivOtherBg.visibility = View.INVISIBLE

        when(position){
            0 -> ivHunLianBg.visibility = View.VISIBLE
            1 -> ivMingXingBg.visibility = View.VISIBLE
            2 -> ivYunShiBg.visibility = View.VISIBLE
            3 -> ivShiYeBg.visibility = View.VISIBLE
            4 -> ivOtherBg.visibility = View.VISIBLE
        }
    }

}
