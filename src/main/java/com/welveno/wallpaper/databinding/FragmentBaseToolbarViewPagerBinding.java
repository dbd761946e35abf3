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
  public final LinearLayout nullDataLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentBaseToolbarViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView classifyButton, LinearLayout nullDataLayout,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyButton = classifyButton;
    this.nullDataLayout = nullDataLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
