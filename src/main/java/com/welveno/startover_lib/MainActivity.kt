/*
 * Hosts the activity_main layout as a plain AppCompat screen, with no setup beyond inflating it.
 */
package com.welveno.startover_lib

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class MainActivity :AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
    }
}
