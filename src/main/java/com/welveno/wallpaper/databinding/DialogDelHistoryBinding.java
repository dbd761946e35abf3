/*
 * Abstract binding that exposes two non-null TextViews, tvCancel and tvConfirm. The subclass takes
 * them from its mapped view array, and this constructor stores them after forwarding the remaining
 * arguments to ViewDataBinding.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDelHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  protected DialogDelHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }
}
