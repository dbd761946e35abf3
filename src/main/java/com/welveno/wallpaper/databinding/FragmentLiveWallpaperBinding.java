/*
 * Exposes six views of the live-wallpaper screen as public final fields: a placeholder view for
 * empty data, a SmartRefreshLayout, three RecyclerViews and a FrameLayout.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLiveWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final View fragmentVideoNullData;

  @NonNull
  public final SmartRefreshLayout fragmentVideoSmart;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final RecyclerView rcvRecommend;

  @NonNull
  public final RecyclerView rcvType;

  @NonNull
  public final FrameLayout viewAd;

  /**
   * The three RecyclerView parameters share a type, so passing them out of order still compiles
   * but swaps rcvList, rcvRecommend and rcvType.
   */
  protected FragmentLiveWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View fragmentVideoNullData, SmartRefreshLayout fragmentVideoSmart,
      RecyclerView rcvList, RecyclerView rcvRecommend, RecyclerView rcvType,
      FrameLayout viewAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentVideoNullData = fragmentVideoNullData;
    this.fragmentVideoSmart = fragmentVideoSmart;
    this.rcvList = rcvList;
    this.rcvRecommend = rcvRecommend;
    this.rcvType = rcvType;
    this.viewAd = viewAd;
  }
}
