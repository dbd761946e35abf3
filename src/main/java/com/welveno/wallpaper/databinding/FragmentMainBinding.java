/*
 * Collects ten views of the main screen into public final fields: four AppCompatImageView entries,
 * two RecyclerViews, a NestedScrollView, a search LinearLayout, a SmartRefreshLayout and a
 * FrameLayout. The abstract class fixes the field set and the constructor signature, and a
 * subclass supplies the views found in the inflated layout.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView copyTxtIv;

  @NonNull
  public final AppCompatImageView headIv;

  @NonNull
  public final AppCompatImageView hotRecommendIv;

  @NonNull
  public final RecyclerView mainTitleRv;

  @NonNull
  public final AppCompatImageView memeIv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final RecyclerView wallpaperRv;

  /**
   * The four AppCompatImageView parameters share a type, as do the two RecyclerView parameters, so
   * swapping two of them still compiles but binds the wrong view.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView copyTxtIv, AppCompatImageView headIv,
      AppCompatImageView hotRecommendIv, RecyclerView mainTitleRv,
      AppCompatImageView memeIv, NestedScrollView nestedScrollView, LinearLayout search,
      SmartRefreshLayout smart, FrameLayout viewAd, RecyclerView wallpaperRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyTxtIv = copyTxtIv;
    this.headIv = headIv;
    this.hotRecommendIv = hotRecommendIv;
    this.mainTitleRv = mainTitleRv;
    this.memeIv = memeIv;
    this.nestedScrollView = nestedScrollView;
    this.search = search;
    this.smart = smart;
    this.viewAd = viewAd;
    this.wallpaperRv = wallpaperRv;
  }
}
