/*
 * Abstract binding exposing backView, recyclerView, titleText and viewPager as public non-null
 * fields. The constructor takes the views in that order and stores each as given. A subclass must
 * therefore order its arguments to match, whatever array slots the views came from.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityDayTabDetailViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityDayTabDetailViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backView, RecyclerView recyclerView, TextView titleText,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}
