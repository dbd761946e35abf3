/*
 * Shows the red-packet rules string in a single padded TextView built in code, without a layout
 * file.
 */
package com.welveno.startover_lib.redpacket

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welveno.startover_lib.R

/** The sign-in red packet's rules. */
class RedPacketRuleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            // setPadding takes pixels, so the inset is 48 px, not 48 dp.
            setPadding(48, 48, 48, 48)
            setText(R.string.red_packet_rule)
        })
    }
}
