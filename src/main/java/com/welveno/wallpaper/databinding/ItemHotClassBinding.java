/*
 * Abstract binding for an item that exposes an ImageView and a TextView as public final fields.
 * Both fields are assigned once in the constructor from views that the subclass looks up.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHotClassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  protected ItemHotClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    // These references are final and non-null, so callers can use them directly after
    // construction.
    this.image = image;
    this.nameText = nameText;
  }
}
