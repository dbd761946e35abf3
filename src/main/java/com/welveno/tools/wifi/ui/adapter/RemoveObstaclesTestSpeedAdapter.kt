/*
 * Renders speed-test rows whose latency, in milliseconds, picks one of six bands that set the
 * colour and label of a ShapeTextView badge. Init copies the colours and labels from constructor
 * arguments into private fields, and convert reads those fields on every row bind. Each band sets
 * the text colour, the badge fill and the label together, so every bind overwrites whatever a
 * recycled row showed before.
 */
package com.welveno.tools.wifi.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ad.rewardvideo.toColor
import com.welveno.tools.R
import com.welveno.tools.wifi.bean.RemoveObstaclesTestSpeedBean

/**
 * Callers can override any band's colour or label. With the defaults, bands three to six share one
 * colour and one label, so only the first three bands look different.
 */
class RemoveObstaclesTestSpeedAdapter(
    layout: Int = R.layout.item_remove_obstacles_test_speed,
    data: ArrayList<RemoveObstaclesTestSpeedBean>,
    mColorLevel1: Int = "#1FBB22".toColor(),
    mColorLevel2: Int = "#426DFF".toColor(),
    mColorLevel3: Int = "#FF8A35".toColor(),
    mColorLevel4: Int = "#FF8A35".toColor(),
    mColorLevel5: Int = "#FF8A35".toColor(),
    mColorLevel6: Int = "#FF8A35".toColor(),
    descLevel1: String = "很快",
    descLevel2: String = "正常",
    descLevel3: String = "较慢",
    descLevel4: String = "较慢",
    descLevel5: String = "较慢",
    descLevel6: String = "较慢",
) : BaseQuickAdapter<RemoveObstaclesTestSpeedBean, BaseViewHolder>(layout, data) {
    /**
     * Init replaces these starting colours with the constructor arguments before any row is bound,
     * so changing the values here does not change what is drawn.
     */
    private var mColorLevel1 = "#3BD021".toColor()
    private var mColorLevel2 = "#21CC62".toColor()
    private var mColorLevel3 = "#3085FF".toColor()
    private var mColorLevel4 = "#FF501E".toColor()
    private var mColorLevel5 = "#E40D0D".toColor()
    private var mColorLevel6 = "#880E0E".toColor()

    /**
     * These fields are declared without values, so init must assign each one, as Kotlin requires
     * before use.
     */
    private var mDescLevel1: String
    private var mDescLevel2: String
    private var mDescLevel3: String
    private var mDescLevel4: String
    private var mDescLevel5: String
    private var mDescLevel6: String


    /**
     * Inside init the bare names resolve to the constructor parameters, which shadow the fields,
     * so each this.x = x copies the argument into its field.
     */
    init {
        this.mColorLevel1 = mColorLevel1
        this.mColorLevel2 = mColorLevel2
        this.mColorLevel3 = mColorLevel3
        this.mColorLevel4 = mColorLevel4
        this.mColorLevel5 = mColorLevel5
        this.mColorLevel6 = mColorLevel6

        this.mDescLevel1 = descLevel1
        this.mDescLevel2 = descLevel2
        this.mDescLevel3 = descLevel3
        this.mDescLevel4 = descLevel4
        this.mDescLevel5 = descLevel5
        this.mDescLevel6 = descLevel6
    }

    override fun convert(holder: BaseViewHolder, item: RemoveObstaclesTestSpeedBean) {
        val iconIv = holder.getViewOrNull<ImageView>(R.id.must_icon_iv)
        val titleTv = holder.getViewOrNull<TextView>(R.id.must_title_tv)
        val speedTv = holder.getViewOrNull<TextView>(R.id.must_speed_tv)
        val descTv = holder.getViewOrNull<ShapeTextView>(R.id.tv_speed_desc_stv)
        iconIv?.setImageResource(item.iconResId)
        titleTv?.text = item.title
        speedTv?.text = "${item.speed}ms"
        // Bands are checked from the top down and leave no gaps for whole-number Long speeds. For
        // example, 45 fails <= 30 and falls in 31..50, giving level two, while 600 matches no
        // range and takes the else band.
        when {
            // Zero and negative values also land here, because this band checks only an upper
            // bound.
            item.speed <= 30L -> {
                descTv?.setTextColor(mColorLevel1)
                // The shape's fill is updated and reapplied so the background matches the text
                // colour; without into the old fill stays on a recycled view.
                descTv?.shapeBuilder?.let {
                    it.setShapeSolidColor(mColorLevel1)
                    it.into(descTv)
                }
                descTv?.text = mDescLevel1
            }

            item.speed in 31L..50L -> {
                descTv?.setTextColor(mColorLevel2)
                descTv?.shapeBuilder?.let {
                    it.setShapeSolidColor(mColorLevel2)
                    it.into(descTv)
                }
                descTv?.text = mDescLevel2
            }

            item.speed in 51L..100L -> {
                descTv?.setTextColor(mColorLevel3)
                descTv?.shapeBuilder?.let {
                    it.setShapeSolidColor(mColorLevel3)
                    it.into(descTv)
                }
                descTv?.text = mDescLevel3
            }

            item.speed in 101L..200L -> {
                descTv?.setTextColor(mColorLevel4)
                descTv?.shapeBuilder?.let {
                    it.setShapeSolidColor(mColorLevel4)
                    it.into(descTv)
                }
                descTv?.text = mDescLevel4
            }

            item.speed in 201L..500L -> {
                descTv?.setTextColor(mColorLevel5)
                descTv?.shapeBuilder?.let {
                    it.setShapeSolidColor(mColorLevel5)
                    it.into(descTv)
                }
                descTv?.text = mDescLevel5
            }

            else -> {
                // Any speed above 500 ends here and gets the level-six colour and label.
                descTv?.setTextColor(mColorLevel6)
                descTv?.shapeBuilder?.let {
                    it.setShapeSolidColor(mColorLevel6)
                    it.into(descTv)
                }
                descTv?.text = mDescLevel6
            }
        }
    }
}
