/*
 * Abstract binding exposing three child views as final fields: a plain View titleBar, a
 * RecyclerView and a TextView tvClear, all assigned once in the constructor.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMyTypeBinding extends ViewDataBinding {
  @NonNull
  public final View titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClear;

  /**
   * Expects the views in the order titleBar, recyclerView, tvClear.
   */
  protected ActivityMyTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleBar, RecyclerView recyclerView, TextView tvClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.tvClear = tvClear;
  }
}
