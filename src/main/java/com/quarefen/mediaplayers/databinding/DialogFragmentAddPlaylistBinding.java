/*
 * Holds typed references to the views of the add-playlist dialog layout and offers static ways to
 * get such a binding, either by inflating that layout or by attaching to a view that already
 * exists. Each overload ends in ViewDataBinding: inflation goes through inflateInternal, and
 * binding goes through ViewDataBinding.bind, both with the fixed
 * R.layout.dialog_fragment_add_playlist id. The overloads that take no component only fetch
 * DataBindingUtil's default component and then call the deprecated overloads that take an Object
 * component.
 */
package com.quarefen.mediaplayers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarefen.mediaplayers.R;

public abstract class DialogFragmentAddPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cslTitle;

  @NonNull
  public final EditText edtPlaylistName;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rcvPlaylistAdding;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCreateNewTitle;

  /**
   * The root view, the component and the local field count go unchanged to ViewDataBinding; the
   * six view references are stored as final fields and stay fixed for the life of the binding.
   */
  protected DialogFragmentAddPlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cslTitle, EditText edtPlaylistName, ImageView imgClose,
      RecyclerView rcvPlaylistAdding, TextView tvCreate, TextView tvCreateNewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslTitle = cslTitle;
    this.edtPlaylistName = edtPlaylistName;
    this.imgClose = imgClose;
    this.rcvPlaylistAdding = rcvPlaylistAdding;
    this.tvCreate = tvCreate;
    this.tvCreateNewTitle = tvCreateNewTitle;
  }

  @NonNull
  public static DialogFragmentAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is looked up on every call. If a parent is passed, the root gets
    // layout params from it even when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_add_playlist, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal always inflates this dialog's layout, whatever the caller wants; the generic
    // type only fixes what the result is returned as.
    return ViewDataBinding.<DialogFragmentAddPlaylistBinding>inflateInternal(inflater, R.layout.dialog_fragment_add_playlist, parent, attachToParent, component);
  }

  @NonNull
  public static DialogFragmentAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container until someone adds it
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_add_playlist, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attach, so the returned root stays detached from any
    // view hierarchy.
    return ViewDataBinding.<DialogFragmentAddPlaylistBinding>inflateInternal(inflater, R.layout.dialog_fragment_add_playlist, null, false, component);
  }

  public static DialogFragmentAddPlaylistBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so bound and inflated views work
    // alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogFragmentAddPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is matched against the add-playlist layout id, and the cast assumes the result is
    // this binding type.
    return (DialogFragmentAddPlaylistBinding)bind(component, view, R.layout.dialog_fragment_add_playlist);
  }
}
