/*
 * Checks that data binding finds the generated bindings for the app's and a library's layouts in
 * several ways: through DataBindingUtil inflation, when binding an already inflated view, and
 * through BRVAH's holder. It also checks that data binding returns null for a layout without data
 * binding and refuses a view that carries no binding tag.
 */
package com.welveno.wallpaper

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.wallpaper.databinding.ActivityMainBindingImpl
import com.welveno.wallpaper.databinding.FragmentLiveWallpaperBinding
import com.welveno.wallpaper.databinding.FragmentMainBinding
import com.welveno.wallpaper.databinding.FragmentMainBindingImpl
import com.welveno.wallpaper.databinding.ItemHotClassBinding
import com.zzxx.wallpaperelf.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * Built from the application context; each test inflates without a parent.
     */
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun appMapperBindsInflatedAndPlainLayouts() {
        val main = DataBindingUtil.inflate<FragmentMainBinding>(inflater, R.layout.fragment_main, null, false)!!
        assertTrue(main is FragmentMainBindingImpl)
        assertEquals(R.id.wallpaper_rv, main.wallpaperRv.id)
        // Binding the root again returns the same object, since the binding is kept on the root
        // view.
        assertSame(main, DataBindingUtil.bind<FragmentMainBinding>(main.root))
        // A new binding has its first rebind pending on the main looper; idling runs it and clears
        // the flag.
        assertTrue(main.hasPendingBindings())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.hasPendingBindings())

        val live = DataBindingUtil.inflate<FragmentLiveWallpaperBinding>(inflater, R.layout.fragment_live_wallpaper, null, false)!!
        assertEquals(R.id.view_ad, live.viewAd.id)

        // BRVAH's holder binds a row inflated without data binding from its root tag
        val row = inflater.inflate(R.layout.item_hot_class, null, false)
        // The row is inflated with a plain LayoutInflater, yet the holder still gets a typed
        // binding over the row's views.
        assertEquals(R.id.name_text, BaseDataBindingHolder<ItemHotClassBinding>(row).dataBinding!!.nameText.id)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The layout id is taken from the sign_utils R class, while the binding type and the
        // tab_layout id come from the app; the test expects them to match.
        val binding = DataBindingUtil.setContentView<ActivityMainBindingImpl>(activity, com.welveno.sign_utils.R.layout.activity_main)
        assertEquals(R.id.tab_layout, binding.tabLayout.id)
    }

    @Test
    fun unknownLayoutGivesNullAndUntaggedViewIsRefused() {
        // A platform layout has no binding, so inflate returns null instead of throwing.
        assertNull(DataBindingUtil.inflate(inflater, android.R.layout.simple_list_item_1, null, false))
        // A bare View has no binding tag, so bind throws IllegalArgumentException, which
        // runCatching captures.
        val error = runCatching { DataBindingUtil.bind<FragmentMainBinding>(View(inflater.context)) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }
}
