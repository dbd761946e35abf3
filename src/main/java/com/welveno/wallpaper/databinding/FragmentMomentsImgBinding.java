/*
 * Holds four views of a moments image list screen as public final fields: a SmartRefreshLayout, a
 * close ImageView for a tips bar, the ShapeLinearLayout tips bar itself and a RecyclerView. Each
 * reference is set once in the constructor, after the base ViewDataBinding receives the binding
 * component, root and local field count.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMomentsImgBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout fragmentVideoSmart;

  @NonNull
  public final ImageView ivTipsClose;

  @NonNull
  public final ShapeLinearLayout llMomentsTips;

  @NonNull
  public final RecyclerView rcvMoments;

  protected FragmentMomentsImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout fragmentVideoSmart, ImageView ivTipsClose, ShapeLinearLayout llMomentsTips,
      RecyclerView rcvMoments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentVideoSmart = fragmentVideoSmart;
    this.ivTipsClose = ivTipsClose;
    this.llMomentsTips = llMomentsTips;
    this.rcvMoments = rcvMoments;
  }
}
