/*
 * Gives direct access to three views of one main-screen layout, each set once by the constructor:
 * an ImageFilterView background, a RecyclerView list and a LinearLayout search row.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMainAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ivBg;

  @NonNull
  public final RecyclerView rcvMain;

  @NonNull
  public final LinearLayout search;

  protected FragmentMainAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView ivBg, RecyclerView rcvMain, LinearLayout search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.rcvMain = rcvMain;
    this.search = search;
  }
}
