/*
 * Abstract binding that holds one typed view, imageView, set once by the constructor from the view
 * its subclass finds in the inflated tree.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBeautifulWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ItemBeautifulWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
