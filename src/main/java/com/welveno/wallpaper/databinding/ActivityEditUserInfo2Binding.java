/*
 * Abstract binding exposing titleBar, etNickname, ivAvatar and tvSave as public non-null fields.
 * Its constructor forwards the component, root and field count to ViewDataBinding and stores each
 * view in the order the subclass passes them.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditUserInfo2Binding extends ViewDataBinding {
  @NonNull
  public final View titleBar;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvSave;

  protected ActivityEditUserInfo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleBar, EditText etNickname, ImageView ivAvatar, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.etNickname = etNickname;
    this.ivAvatar = ivAvatar;
    this.tvSave = tvSave;
  }
}
