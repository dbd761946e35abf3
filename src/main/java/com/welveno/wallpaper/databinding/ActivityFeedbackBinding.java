/*
 * Abstract binding exposing titleBar, etContent and tvSubmit as public non-null fields. The
 * constructor forwards the component, root and field count to ViewDataBinding, then stores each
 * view as the subclass passes it.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final View titleBar;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvSubmit;

  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleBar, EditText etContent, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.etContent = etContent;
    this.tvSubmit = tvSubmit;
  }
}
