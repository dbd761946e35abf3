package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Exposes the live-wallpaper layout's views: three RecyclerViews, the refresh layout, an
 * empty-state view and an ad container.
 */
public abstract class FragmentLiveWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final View nullDataView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final RecyclerView recyclerType;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Three RecyclerView parameters sit side by side, so their order must match the Impl's casts
   * exactly.
   */
  protected FragmentLiveWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View nullDataView, SmartRefreshLayout smartRefresh,
      RecyclerView recyclerList, RecyclerView recyclerRecommend, RecyclerView recyclerType,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nullDataView = nullDataView;
    this.smartRefresh = smartRefresh;
    this.recyclerList = recyclerList;
    this.recyclerRecommend = recyclerRecommend;
    this.recyclerType = recyclerType;
    this.adContainer = adContainer;
  }
}
