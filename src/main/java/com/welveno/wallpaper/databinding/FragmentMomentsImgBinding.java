package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the moments image layout's refresh layout, its list and a closable tips bar. All fields
 * are non-null and set once.
 */
public abstract class FragmentMomentsImgBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ImageView closeTipsIcon;

  @NonNull
  public final ShapeLinearLayout tipsLayout;

  @NonNull
  public final RecyclerView momentsRecycler;

  /**
   * Argument order must match the Impl's casts, which pass slots 3, 2, 1 and 4.
   */
  protected FragmentMomentsImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartRefresh, ImageView closeTipsIcon, ShapeLinearLayout tipsLayout,
      RecyclerView momentsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefresh = smartRefresh;
    this.closeTipsIcon = closeTipsIcon;
    this.tipsLayout = tipsLayout;
    this.momentsRecycler = momentsRecycler;
  }
}
