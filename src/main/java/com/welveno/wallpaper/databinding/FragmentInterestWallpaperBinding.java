/*
 * Holds typed references to eleven views of one screen layout as public final fields that callers
 * use directly: five LinearLayoutCompat rows, five TextViews and a ViewPager2.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentInterestWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llCopy;

  @NonNull
  public final LinearLayoutCompat llEmojis;

  @NonNull
  public final LinearLayoutCompat llGroup;

  @NonNull
  public final LinearLayoutCompat llHead;

  @NonNull
  public final LinearLayoutCompat llTxt;

  @NonNull
  public final TextView tvCopyTxt;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvTxt;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Subclasses pass views that were already found, in this fixed parameter order. The base
   * ViewDataBinding receives the binding component, root and local field count, and each field is
   * set once here, so the references never change for the life of the binding.
   */
  protected FragmentInterestWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llCopy, LinearLayoutCompat llEmojis,
      LinearLayoutCompat llGroup, LinearLayoutCompat llHead, LinearLayoutCompat llTxt,
      TextView tvCopyTxt, TextView tvEmoji, TextView tvGroup, TextView tvHead, TextView tvTxt,
      ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCopy = llCopy;
    this.llEmojis = llEmojis;
    this.llGroup = llGroup;
    this.llHead = llHead;
    this.llTxt = llTxt;
    this.tvCopyTxt = tvCopyTxt;
    this.tvEmoji = tvEmoji;
    this.tvGroup = tvGroup;
    this.tvHead = tvHead;
    this.tvTxt = tvTxt;
    this.vp2 = vp2;
  }
}
