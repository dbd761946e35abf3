/*
 * Abstract binding holding titleBar and tvLogOff as public non-null fields. Its constructor
 * forwards the component, root and field count, then stores each view as the subclass passes it.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDayLogOffBinding extends ViewDataBinding {
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvLogOff;

  protected ActivityDayLogOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleBar, TextView tvLogOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvLogOff = tvLogOff;
  }
}
