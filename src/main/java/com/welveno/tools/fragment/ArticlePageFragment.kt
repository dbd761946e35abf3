/*
 * Shows a paged, load-more-only list of articles of one type, which is passed in at creation. The
 * factory stores the type in the arguments bundle, and it is read lazily on first load. initView
 * wires the refresh layout and the list, then fetches the first page. Each load requests the
 * current page on an IO coroutine. On success it switches to Main to finish the footer, advance
 * the page and append the results to the adapter.
 */
package com.welveno.tools.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.R
import com.welveno.tools.adapter.ArticleListAdapter
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.net.getApiLib
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *    desc   : 文章列表页面-Fragment
 */
class ArticlePageFragment : BaseFragment<BaseViewModel<*>>() {

    /**
     * Falls back to an empty string when the fragment has no arguments or no type key.
     */
    private val type by lazy {
        arguments?.getString(KEY_TYPE) ?: ""
    }

    /**
     * Next page to request, starting at 1; it advances only after a successful response, so a
     * failed request leaves the same page to be asked for again.
     */
    private var pageIndex = 1

    private var pageSize = 10

    private lateinit var smartRefreshTop: SmartRefreshLayout
    private lateinit var rvArticleList: RecyclerView
    private val adapter: ArticleListAdapter by lazy { ArticleListAdapter(requireContext(), arrayListOf(), this) }

    companion object {

        private const val KEY_TYPE = "type"

        fun getInstance(type: String): ArticlePageFragment {
            val arg = Bundle().apply {
                putString(KEY_TYPE, type)
            }
            return ArticlePageFragment().apply { arguments = arg }
        }
    }

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_artile_page

    override fun initView() {
        smartRefreshTop = requireView().findViewById(R.id.must_smart_refresh_srl)
        rvArticleList = requireView().findViewById(R.id.must_article_list_rv)
        // Pull-to-refresh is off, so only the footer's load-more and the initial call trigger
        // fetches.
        smartRefreshTop.setEnableRefresh(false)
        smartRefreshTop.setRefreshFooter(ClassicsFooter(requireContext()))
        smartRefreshTop.setEnableLoadMore(true)
        smartRefreshTop.setOnLoadMoreListener {
            loadArticleData()
        }
        val articleLayoutManager = LinearLayoutManager(requireContext())
        articleLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvArticleList.layoutManager = articleLayoutManager
        rvArticleList.adapter = adapter
        loadArticleData()
    }

    /**
     * 加载文章列表
     */
    private fun loadArticleData() {
        launch(Dispatchers.IO) {
            val paramsMap = hashMapOf(
                "type" to type,
                "page" to pageIndex.toString(),
                "size" to pageSize.toString()
            )
            // Any exception from the request becomes null, leaving the page index and list
            // unchanged.
            runCatching {
                getApiLib().getArticleData(paramsMap)
            }.getOrNull()?.let {
                // The footer, page counter and adapter list are touched only on the main thread.
                withContext(Dispatchers.Main) {
                    smartRefreshTop.finishLoadMore()
                    // For example, after page 1 succeeds, the next load-more sends page 2 with
                    // size 10.
                    pageIndex++
                    adapter.list.addAll(it.data)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

}
