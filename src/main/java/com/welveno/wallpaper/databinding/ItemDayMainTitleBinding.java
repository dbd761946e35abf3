/*
 * Abstract binding for a title item that exposes its image and text views as public final fields.
 * Both fields are set once by the constructor from views that the subclass resolves.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDayMainTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleImageIv;

  @NonNull
  public final TextView titleTv;

  protected ItemDayMainTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleImageIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // These references are final, so they stay fixed for the life of the binding.
    this.titleImageIv = titleImageIv;
    this.titleTv = titleTv;
  }
}
