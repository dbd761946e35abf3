// The view accessors that Kotlin Android Extensions generates for layout/fragment_wallpaper.xml
// (the ids the code uses), as the plugin would; kept in its package.
@file:Suppress("ClassName", "ObjectPropertyName")

package kotlinx.android.synthetic.main.fragment_wallpaper

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.R

/**
 * Reads through the fragment's view, so it is null before onCreateView and after the view is
 * destroyed.
 */
val Fragment.rcv_list: RecyclerView? get() = view?.findViewById(R.id.rcv_list)
val Fragment.fragment_toolbar_null_data: View? get() = view?.findViewById(R.id.fragment_toolbar_null_data)
