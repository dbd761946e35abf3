/*
 * Abstract binding that exposes four non-null views: an ImageView, a LinearLayout, a TabLayout and
 * a ViewPager2. The subclass casts each one out of its mapped view array and passes them in the
 * order classifyButton, fragmentToolbarNullData, toolbar, vp2. This constructor forwards the first
 * three arguments to ViewDataBinding and stores each view in a final field.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBaseToolbarViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView classifyButton;

  @NonNull
  public final LinearLayout fragmentToolbarNullData;

  @NonNull
  public final TabLayout toolbar;

  @NonNull
  public final ViewPager2 vp2;

  protected FragmentBaseToolbarViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView classifyButton, LinearLayout fragmentToolbarNullData,
      TabLayout toolbar, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyButton = classifyButton;
    this.fragmentToolbarNullData = fragmentToolbarNullData;
    this.toolbar = toolbar;
    this.vp2 = vp2;
  }
}
