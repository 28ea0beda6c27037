/*
 * Holds typed references to four views of a confirm dialog layout: an OK text button, a container,
 * a cancel text and a title. Each is non-null and set once. A subclass locates the views and
 * passes them in through the protected constructor.
 */
package com.quarefen.mediaplayers.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnOk, ConstraintLayout layoutContainer, TextView tvCancel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.layoutContainer = layoutContainer;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }
}
