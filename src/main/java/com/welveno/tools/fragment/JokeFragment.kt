/*
 * Shows jokes fetched from a remote API and lets the user step through them. initView starts an IO
 * coroutine that requests jokes, and on code 200 switches to the main dispatcher to refill mData
 * and show the entry at mPos. Tapping the label then moves mPos through that same list.
 */
package com.welveno.tools.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.net.apiLib
import com.welveno.tools.util.clickDelay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JokeFragment : BaseFragment<BaseViewModel<*>>() {
    private val mData = arrayListOf<String>()
    private var mPos = 0
    override fun getLayoutId(): Int = R.layout.fragment_joke

    override fun initView() {
        val label = view?.findViewById<TextView>(R.id.must_joke_update_tv)
        val jokeTV = view?.findViewById<TextView>(R.id.must_joke_content_tv)
        launch(Dispatchers.IO) {
            // runCatching turns any thrown error into null, so a failed request leaves the text
            // unchanged.
            val result = runCatching {
                val map = hashMapOf<String, String>()
                apiLib.getJoke(map)
            }.getOrNull()
            if (result != null && result.code == 200) {
                withContext(Dispatchers.Main) {
                    // Clearing first means the list holds only the latest successful response.
                    mData.clear()
                    result.data.list.forEach {
                        mData.add(it.content)
                    }
                    if (mData.isNotEmpty()) jokeTV?.text = mData[mPos]
                }
            }
        }
        // Cycles to the next loaded joke, wrapping around at the end
        label?.clickDelay {
            if (mData.isNotEmpty()) {
                mPos += 1
                // With 3 jokes, mPos goes 0, 1, 2, then 3 resets to 0.
                if (mPos >= mData.size) {
                    mPos = 0
                }
                jokeTV?.text = mData[mPos]
            }
        }
    }

    override fun initDataObserver() {
    }

    companion object {
        @JvmStatic
        fun newInstance(@LayoutRes layoutResID: Int? = null): JokeFragment {
            val fragment = JokeFragment()
            val args = Bundle()
            // Without a layout id, the arguments Bundle stays empty.
            if (layoutResID != null) {
                args.putInt("layoutResID", layoutResID)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
