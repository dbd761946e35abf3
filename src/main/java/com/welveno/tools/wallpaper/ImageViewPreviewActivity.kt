/*
 * Shows a swipeable pager of preview images passed in the launching intent and lets the user set
 * the visible one as desktop wallpaper once a rewarded video has run. initView must run first: it
 * builds MyAdapter, whose constructor fills mList, and everything else reads mList by pager
 * position. Each page selection saves the image to history, updates the page counter and posts a
 * delayed handler message carrying the position. Setting a wallpaper shows a loading dialog, then
 * a result dialog that closes itself after one second. An interstitial ad shows on the first
 * resume unless the intent's "isAd" extra was true.
 */
package com.welveno.tools.wallpaper

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.welveno.tools.R
import com.welveno.tools.ad_new.LibAdBridgeInterface
import com.welveno.tools.base.BaseLibActivity
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.util.AppUtil
import com.welveno.tools.util.AriaDownloadManagement
import com.welveno.tools.util.MMKVUtil
import com.welveno.wallpaper.db.HistoryBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.HistoryUtils

class ImageViewPreviewActivity : BaseLibActivity<BaseViewModel<*>>() {
    /**
     * Filled only by MyAdapter's constructor, so it stays empty when the intent brings no images;
     * pager positions index straight into it.
     */
    val mList = arrayListOf<PreviewImageModel>()
    /**
     * Starts from the "isAd" extra; onResume sets it true after one interstitial, so later resumes
     * show none.
     */
    private var isOneAd = false
    /**
     * Screen mode from the "type" extra, default 2; only 2 and 3 reveal the settings button.
     */
    private var type = 2
    private var isCollect = 0
    private var isAdDownload = false
    private var isAdBrowse = false
    private var mLoadingDialog: LoadingDialog? = null
    internal var resultDialog: Dialog? = null
    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun getLayoutId(): Int {
        return R.layout.activity_image_view_preview
    }

    private fun dismissResultDialog() {
        // Waits one second off the main thread, then dismisses on Main whatever resultDialog holds
        // at that moment; lifecycleScope drops the wait if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                resultDialog?.dismiss()
            }
        }
    }

    /**
     * Uses the pager's current item, so the wallpaper set is the page on screen when this runs.
     */
    internal fun startSetImage(type: WallpaperType) {
        try {
            mLoadingDialog?.show("壁纸加载中...")
            WallpaperUtils.setDesktopImage(
                this,
                mList[findViewById<ViewPager>(R.id.vp2).currentItem].url,
                type,
            ) {
                mLoadingDialog?.dismiss()
                // An empty result counts as success and passes true to the result dialog; anything
                // else passes false.
                if (it.isEmpty()) {
                    // Skips the dialog when the activity is closing, since it would attach to a
                    // finishing window.
                    if (!isFinishing) {
                        resultDialog = DialogUtils.showSetWallpaperResultDialog(this, true)
                        dismissResultDialog()
                    }
                } else {
                    if (!isFinishing) {
                        resultDialog = DialogUtils.showSetWallpaperResultDialog(this, false)
                        dismissResultDialog()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("URL下载异常")
            mLoadingDialog?.dismiss()
        }
    }

    override fun initDataObserver() {}
    override fun initView() {
        val isAccept: Boolean = MMKVUtil.get("is_accept_agreement", false) as Boolean
        // Download setup waits for the stored agreement flag; when it is missing the flag reads as
        // false.
        if (isAccept) {
            AriaDownloadManagement.getInstance().initDownload(this)
        }
        findViewById<ImageView>(R.id.iv_settings_ad).visibility = View.VISIBLE
        mLoadingDialog = LoadingDialog(this)
        type = intent.getIntExtra("type", 2)
        val images: ArrayList<PreviewImageModel>? = intent.getParcelableArrayListExtra("list")
        isOneAd = intent.getBooleanExtra("isAd", false)
        if (images != null) {
            if (images.isNotEmpty()) {
                findViewById<ViewPager>(R.id.vp2).adapter = MyAdapter(images)
                // A limit equal to the image count keeps every page inflated, so swiping never
                // reloads an image.
                findViewById<ViewPager>(R.id.vp2).offscreenPageLimit = images.size
            }
        }
        when (type) {
            2, 3 -> {
                findViewById<View>(R.id.tv_settings).visibility = View.VISIBLE
            }
        }
        findViewById<View>(R.id.tv_settings).setOnClickListener {
            // Reset on each click so the reward callback can start setImage only once per click,
            // even if it fires more than once.
            isAdBrowse = false
            startRewardVideoAD(false, { AppUtil.getSettingsTipView(this) }, {
                if (!isAdBrowse) {
                    isAdBrowse = true
                    startSetImage(WallpaperType.DesktopWallpaper)
                }
            })
        }
        // Reads mList.size after the adapter has filled it; for position 2 of 5 images this shows
        // "3/5".
        findViewById<TextView>(R.id.tv_current_page).text =
            "${intent.getIntExtra("position", 0) + 1}/${mList.size}"
        val startPosition = intent.getIntExtra("position", 0)
        findViewById<ViewPager>(R.id.vp2).currentItem = startPosition
        // getOrNull skips the history save when the start position is outside the list, e.g. when
        // no images arrived.
        mList.getOrNull(startPosition)?.let { HistoryUtils.saveHistoryDb(HistoryBean(it.url, 4)) {} }
        // Message 1 carries the page index in arg1 and is sent 50 ms later, after the pager has
        // settled on its item.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1, startPosition, 0), 50)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<ViewPager>(R.id.vp2).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                HistoryUtils.saveHistoryDb(HistoryBean(mList[position].url, 4)) {}
                findViewById<TextView>(R.id.tv_current_page).text =
                    "${findViewById<ViewPager>(R.id.vp2).currentItem + 1}/${mList.size}"
                mHandler.sendMessageDelayed(
                    mHandler.obtainMessage(1, position, 0), 50
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1102 with RESULT_OK shows the live-wallpaper success toast; other results
        // are ignored.
        if (1102 == requestCode && resultCode == Activity.RESULT_OK) {
            showToast("设置动态壁纸成功")
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isOneAd) {
            isOneAd = true
            adStartInterstitial()
        }
    }

    inner class MyAdapter(images: ArrayList<PreviewImageModel>) : PagerAdapter() {
        init {
            // Each adapter built appends its images to the shared mList rather than replacing
            // them.
            mList.addAll(images)
        }

        override fun getCount(): Int = mList.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view =
                LayoutInflater.from(this@ImageViewPreviewActivity)
                    .inflate(R.layout.item_image_preview, null)
            view.findViewById<ImageView>(R.id.imageView).apply {
                // Reads the type extra again instead of the field; types 4 and 5 stretch the image
                // to fill and crop it, and other types keep the item layout's sizing.
                when (intent.getIntExtra("type", 2)) {
                    4 -> {
                        val layoutParams = layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        setLayoutParams(layoutParams)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    5 -> {
                        val layoutParams = layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        setLayoutParams(layoutParams)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                }
                // Inside apply, this is the ImageView, so Glide binds the request to that view.
                Glide.with(this).load(mList[position].url).into(this)
            }
            container.addView(view)
            // The page view itself is the key object, which isViewFromObject matches by equality
            // and destroyItem removes.
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
