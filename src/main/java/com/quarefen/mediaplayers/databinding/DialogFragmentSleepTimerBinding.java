/*
 * Holds typed references to the views of the sleep timer dialog layout and creates them from
 * R.layout.dialog_fragment_sleep_timer. The inflate and bind overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take one. Those overloads pass the layout id to ViewDataBinding.inflateInternal, or to the
 * superclass bind for a view that already exists. The class is abstract, so every returned
 * instance is a subclass built by the data binding runtime, and its seven view fields are final
 * and set once in the constructor.
 */
package com.quarefen.mediaplayers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarefen.mediaplayers.R;

public abstract class DialogFragmentSleepTimerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final SeekBar sbTimer;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSetTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only subclasses call it; the first three arguments go unchanged to
   * ViewDataBinding, and each view argument is stored in the field of the same name, so argument
   * order must match the field a caller expects.
   */
  protected DialogFragmentSleepTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, SeekBar sbTimer, TextView textView1, TextView tvCancel,
      TextView tvMinute, TextView tvSetTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.sbTimer = sbTimer;
    this.textView1 = textView1;
    this.tvCancel = tvCancel;
    this.tvMinute = tvMinute;
    this.tvSetTime = tvSetTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogFragmentSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, so the caller must not add
    // getRoot() to a parent again, as a view that already has a parent cannot be added a second
    // time.
    return ViewDataBinding.<DialogFragmentSleepTimerBinding>inflateInternal(inflater, R.layout.dialog_fragment_sleep_timer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and the caller places
    // getRoot() itself.
    return ViewDataBinding.<DialogFragmentSleepTimerBinding>inflateInternal(inflater, R.layout.dialog_fragment_sleep_timer, null, false, component);
  }

  public static DialogFragmentSleepTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSleepTimerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding, narrowed here by a cast to this type.
    return (DialogFragmentSleepTimerBinding)bind(component, view, R.layout.dialog_fragment_sleep_timer);
  }
}
