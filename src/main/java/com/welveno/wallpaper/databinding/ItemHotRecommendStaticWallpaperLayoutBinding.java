/*
 * Abstract binding for an item that exposes one ImageView, named as a cover, through a public
 * final field. The field is set once by the constructor.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHotRecommendStaticWallpaperLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  protected ItemHotRecommendStaticWallpaperLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }
}
