/*
 * Shows one image from a URL passed in through the fragment arguments. newInstance stores the URL
 * under INDEX_PATH, initView copies it into urlHead, and initDataObserver loads it with Glide into
 * the head image view, or shows an error toast when it is empty.
 */
package com.welveno.tools.fragment

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.didichuxing.doraemonkit.util.ToastUtils

class HeadBrowseFragment : BaseFragment<BaseViewModel<*>>() {

    /**
     * Empty until initView reads the argument; it stays empty when the arguments or the key are
     * absent.
     */
    private var urlHead = ""

    override fun getLayoutId(): Int = R.layout.fragment_head_browse

    override fun initDataObserver() {
        // Only urlHead is checked here, and only initView sets it, so it must run first or the
        // toast appears.
        if (!TextUtils.isEmpty(urlHead)) {
            // The non-null assertion throws if the view is gone or lacks head_image_view.
            val imgHead: ImageView = view?.findViewById<ImageView>(R.id.head_image_view)!!

            // The options become this request manager's defaults: 10-pixel rounded corners and
            // full disk caching, with a cross-fade when the image appears.
            Glide.with(imgHead).applyDefaultRequestOptions(
                RequestOptions().centerCrop().centerInside()
                    .transform(RoundedCorners(10))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
            ).load(urlHead).transition(DrawableTransitionOptions.withCrossFade())
                .into(imgHead)
        } else {
            // Reached for a missing or empty URL; the message says the passed-in data is wrong.
            ToastUtils.showShort("数据传入错误")
        }
    }

    override fun initView() {
        if (arguments != null) {
            // The empty-string default keeps urlHead non-null when the key is missing.
            urlHead = requireArguments().getString(INDEX_PATH, "")
        }
    }

    companion object {
        private const val INDEX_PATH = "INDEX_PATH"

        @JvmStatic
        fun newInstance(url: String) =
            HeadBrowseFragment().apply {
                arguments = Bundle().apply {
                    putString(INDEX_PATH, url)
                }
            }
    }
}
