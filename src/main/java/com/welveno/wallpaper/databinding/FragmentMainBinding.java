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

/**
 * Holds the main fragment layout's views: four shortcut icons, two lists, a scroll container, a
 * search bar, a refresh layout and an ad container.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView copyTxtIcon;

  @NonNull
  public final AppCompatImageView headIcon;

  @NonNull
  public final AppCompatImageView hotRecommendIcon;

  @NonNull
  public final RecyclerView mainTitleRecycler;

  @NonNull
  public final AppCompatImageView memeIcon;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView wallpaperRecycler;

  /**
   * Four AppCompatImageView parameters and two RecyclerView parameters share types. A swapped
   * argument compiles and binds the wrong view, so keep this order in step with the Impl.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView copyTxtIcon, AppCompatImageView headIcon,
      AppCompatImageView hotRecommendIcon, RecyclerView mainTitleRecycler,
      AppCompatImageView memeIcon, NestedScrollView nestedScroll, LinearLayout searchLayout,
      SmartRefreshLayout smartRefresh, FrameLayout adContainer, RecyclerView wallpaperRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyTxtIcon = copyTxtIcon;
    this.headIcon = headIcon;
    this.hotRecommendIcon = hotRecommendIcon;
    this.mainTitleRecycler = mainTitleRecycler;
    this.memeIcon = memeIcon;
    this.nestedScroll = nestedScroll;
    this.searchLayout = searchLayout;
    this.smartRefresh = smartRefresh;
    this.adContainer = adContainer;
    this.wallpaperRecycler = wallpaperRecycler;
  }
}
