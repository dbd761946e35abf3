// The view accessors that Kotlin Android Extensions generates for layout/fragment_new_weather.xml
// (the ids the code uses), as the plugin would; kept in its package.
@file:Suppress("ClassName", "ObjectPropertyName")

package kotlinx.android.synthetic.main.fragment_new_weather.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.welveno.tools.R

/**
 * Each accessor calls findViewById on its receiver every time it is read, so code that reads one
 * repeatedly should keep the result. A null means the id is not in the receiver's tree.
 */
val View.must_temperature_tv: TextView? get() = findViewById(R.id.must_temperature_tv)
val View.must_desc_tv: TextView? get() = findViewById(R.id.must_desc_tv)
val View.must_quality_tv: TextView? get() = findViewById(R.id.must_quality_tv)
val View.must_weather_today_tv: TextView? get() = findViewById(R.id.must_weather_today_tv)
val View.must_wind_tv: TextView? get() = findViewById(R.id.must_wind_tv)
val View.must_wind_level_tv: TextView? get() = findViewById(R.id.must_wind_level_tv)
val View.must_wet_level_tv: TextView? get() = findViewById(R.id.must_wet_level_tv)
val View.must_notice_tv: TextView? get() = findViewById(R.id.must_notice_tv)
val View.must_rain_status_tv: TextView? get() = findViewById(R.id.must_rain_status_tv)
val View.must_temperature_section_tv: TextView? get() = findViewById(R.id.must_temperature_section_tv)
val View.must_weather_next_tv: TextView? get() = findViewById(R.id.must_weather_next_tv)
val View.must_temperature_next_tv: TextView? get() = findViewById(R.id.must_temperature_next_tv)
val View.must_quality_today_tv: TextView? get() = findViewById(R.id.must_quality_today_tv)
val View.must_quality_next_tv: TextView? get() = findViewById(R.id.must_quality_next_tv)
/**
 * The image views follow the same rule: null when the receiver's tree lacks the id.
 */
val View.must_weather_iv: ImageView? get() = findViewById(R.id.must_weather_iv)
val View.must_today_icon_iv: ImageView? get() = findViewById(R.id.must_today_icon_iv)
val View.must_tor_icon_iv: ImageView? get() = findViewById(R.id.must_tor_icon_iv)
/**
 * This one is typed as a plain View, so a caller can toggle its visibility but needs a cast for
 * anything more.
 */
val View.must_rain_notice_any: View? get() = findViewById(R.id.must_rain_notice_any)
/**
 * The ad slot is a FrameLayout, so callers can add an ad view into it.
 */
val View.must_ad_view_fl: FrameLayout? get() = findViewById(R.id.must_ad_view_fl)
