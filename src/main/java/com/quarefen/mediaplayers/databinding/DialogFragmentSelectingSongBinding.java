package com.quarefen.mediaplayers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarefen.mediaplayers.R;

public abstract class DialogFragmentSelectingSongBinding extends ViewDataBinding {
  protected DialogFragmentSelectingSongBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFragmentSelectingSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_selecting_song, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentSelectingSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSelectingSongBinding>inflateInternal(inflater, R.layout.dialog_fragment_selecting_song, parent, attachToParent, component);
  }

  @NonNull
  public static DialogFragmentSelectingSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_selecting_song, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentSelectingSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSelectingSongBinding>inflateInternal(inflater, R.layout.dialog_fragment_selecting_song, null, false, component);
  }

  public static DialogFragmentSelectingSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogFragmentSelectingSongBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentSelectingSongBinding)bind(component, view, R.layout.dialog_fragment_selecting_song);
  }
}
