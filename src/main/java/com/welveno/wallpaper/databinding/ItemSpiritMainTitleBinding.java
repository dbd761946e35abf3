/*
 * Gives callers typed access to the title item's TextView and its plain View. The subclass casts
 * both from its mapped array, then passes them up with the field count.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSpiritMainTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final View viewSpiritMain;

  protected ItemSpiritMainTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, View viewSpiritMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.viewSpiritMain = viewSpiritMain;
  }
}
