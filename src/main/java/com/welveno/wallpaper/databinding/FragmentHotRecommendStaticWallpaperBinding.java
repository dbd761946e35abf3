/*
 * Abstract binding that exposes three views of one layout as final public fields: a plain View, a
 * MySmartRecyclerView and a SmartRefreshLayout. Its constructor first sets up the ViewDataBinding
 * base with the component, root and local field count. It then stores each view argument in the
 * field of the same name.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welveno.wallpaper.view.weight.MySmartRecyclerView;

public abstract class FragmentHotRecommendStaticWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final View fragmentVideoNullData;

  @NonNull
  public final MySmartRecyclerView fragmentVideoRecycler;

  @NonNull
  public final SmartRefreshLayout fragmentVideoSmart;

  protected FragmentHotRecommendStaticWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View fragmentVideoNullData, MySmartRecyclerView fragmentVideoRecycler,
      SmartRefreshLayout fragmentVideoSmart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentVideoNullData = fragmentVideoNullData;
    this.fragmentVideoRecycler = fragmentVideoRecycler;
    this.fragmentVideoSmart = fragmentVideoSmart;
  }
}
