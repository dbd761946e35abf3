/*
 * Data-binding base for a layout with a single ImageView, iv.
 * ItemCommonTabViewpageLayoutBindingImpl supplies the root and the binding logic.
 */
package com.welveno.tools.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommonTabViewpageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  protected ItemCommonTabViewpageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }
}
