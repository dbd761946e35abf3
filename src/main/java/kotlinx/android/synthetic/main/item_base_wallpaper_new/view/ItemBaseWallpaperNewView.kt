// The view accessors that Kotlin Android Extensions generates for layout/item_base_wallpaper_new.xml
// (the ids the code uses), as the plugin would; kept in its package.
@file:Suppress("ClassName", "ObjectPropertyName")

package kotlinx.android.synthetic.main.item_base_wallpaper_new.view

import android.view.View
import android.widget.ImageView
import com.welveno.tools.R

/**
 * The non-null type makes a missing id throw NullPointerException here instead of giving null.
 */
val View.iv_video_cover: ImageView get() = findViewById(R.id.iv_video_cover)
