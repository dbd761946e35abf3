/*
 * Abstract binding that exposes twelve views of one layout as final public fields: one ImageView,
 * eight LinearLayouts, a plain View and two TextViews. Its constructor first sets up the
 * ViewDataBinding base with the component, root and local field count. It then stores each view
 * argument in the field of the same name.
 */
package com.welveno.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llExitLogin;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llLoginOut;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUserTips;

  /**
   * The view parameters run in alphabetical order of their names. Eight of them share the
   * LinearLayout type, so passing two of them in swapped order still compiles but fills the wrong
   * fields.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, LinearLayout llAbout, LinearLayout llCollect, LinearLayout llDownload,
      LinearLayout llExitLogin, LinearLayout llFeedback, LinearLayout llHistory,
      LinearLayout llKefu, LinearLayout llLoginOut, View titleBar, TextView tvNickname,
      TextView tvUserTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llAbout = llAbout;
    this.llCollect = llCollect;
    this.llDownload = llDownload;
    this.llExitLogin = llExitLogin;
    this.llFeedback = llFeedback;
    this.llHistory = llHistory;
    this.llKefu = llKefu;
    this.llLoginOut = llLoginOut;
    this.titleBar = titleBar;
    this.tvNickname = tvNickname;
    this.tvUserTips = tvUserTips;
  }
}
