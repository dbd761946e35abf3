/*
 * Abstract binding for a type-label item that exposes a TextView and a plain View as public final
 * fields. The constructor fills both fields once from views the subclass resolves.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLiveWallpaperTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * This field is typed as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View viewIndicator;

  protected ItemLiveWallpaperTypeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, View viewIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.viewIndicator = viewIndicator;
  }
}
