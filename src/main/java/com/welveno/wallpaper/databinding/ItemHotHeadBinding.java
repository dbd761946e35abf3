/*
 * Abstract binding for an item that exposes a single ImageView as a public final field. The
 * constructor assigns it once, after ViewDataBinding setup.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHotHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  protected ItemHotHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
