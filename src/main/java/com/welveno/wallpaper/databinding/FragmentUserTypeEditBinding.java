/*
 * Declares a binding type that exposes no child views and passes its three constructor arguments
 * straight to ViewDataBinding.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserTypeEditBinding extends ViewDataBinding {
  protected FragmentUserTypeEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
