/*
 * Exposes the item's ImageView, ivImage, to callers; the subclass supplies it already cast from
 * the array its root was mapped into.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStaticLiveWallpaperLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  protected ItemStaticLiveWallpaperLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }
}
