/*
 * Fills the red-packet marquee. Each row is inflated from one layout, then set from the model at
 * its position: the avatar resource, the name and the time text.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.stx.xmarqueeview.XMarqueeView
import com.stx.xmarqueeview.XMarqueeViewAdapter
import com.welveno.startover_lib.R
import com.welveno.startover_lib.repository.bean.RedPacketMarqueeModel

/** The red-packet page's marquee lines: avatar, text, how long ago. */
class MarqueeAdapter(private val context: Context, list: List<RedPacketMarqueeModel>) :
    XMarqueeViewAdapter<RedPacketMarqueeModel>(list) {
    /**
     * Inflated with attachToRoot false, so parent only supplies layout params.
     */
    override fun onCreateView(parent: XMarqueeView): View =
        LayoutInflater.from(context).inflate(R.layout.item_red_packet_marquee, parent, false)

    /**
     * position indexes the list given to the constructor, which the base adapter keeps as mDatas;
     * the three views are looked up again on every bind.
     */
    override fun onBindView(parent: View, view: View, position: Int) {
        val item = mDatas[position]
        view.findViewById<ImageView>(R.id.iv_head).setImageResource(item.icon)
        view.findViewById<TextView>(R.id.tv_name).text = item.name
        view.findViewById<TextView>(R.id.tv_time).text = item.time
    }
}
