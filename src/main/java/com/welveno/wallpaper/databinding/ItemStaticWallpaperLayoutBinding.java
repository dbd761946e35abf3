/*
 * Holds the static wallpaper item's ImageView for callers; the subclass passes it in, cast from
 * slot 1 of its mapped array.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStaticWallpaperLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  protected ItemStaticWallpaperLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }
}
