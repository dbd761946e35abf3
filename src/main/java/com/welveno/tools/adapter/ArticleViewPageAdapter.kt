/*
 * Supplies five article-category pages to a ViewPager, building each ArticlePageFragment from a
 * fixed category key chosen by position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page
 * in view is resumed, while off-screen pages stay at most started.
 */
package com.welveno.tools.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welveno.tools.fragment.ArticlePageFragment

class ArticleViewPageAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                //婚恋
                ArticlePageFragment.getInstance("hunlian")
            }
            1 -> {
                //明星
                ArticlePageFragment.getInstance("mingxing")
            }
            2 -> {
                //运势
                ArticlePageFragment.getInstance("yunshi")
            }
            3 -> {
                //事业
                ArticlePageFragment.getInstance("shiye")
            }
            4 -> {
                //其它
                ArticlePageFragment.getInstance("qita")
            }

            else -> Fragment()
        }
    }

    /**
     * This count must match the cases in getItem; a position past 4 would get an empty Fragment.
     */
    override fun getCount(): Int {
        return 5
    }
}
