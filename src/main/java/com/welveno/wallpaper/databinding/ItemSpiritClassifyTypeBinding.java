/*
 * Abstract binding for an item that exposes one TextView title as a public final field. The
 * constructor assigns it once, after ViewDataBinding setup.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSpiritClassifyTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected ItemSpiritClassifyTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }
}
