/*
 * An abstract binding base that exposes the layout's tab bar, title bar view and ViewPager2 as
 * final fields marked non-null. Each field is assigned once in the constructor from the views its
 * subclass supplies. It has no variables of its own.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCommonTabViewPageBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityCommonTabViewPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, View titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
}
