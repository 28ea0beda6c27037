/*
 * Holds typed references to the views of the create-new-playlist dialog layout: a name field, a
 * close icon, and cancel, title and save text views. Its static inflate and bind methods all run
 * through ViewDataBinding with the fixed R.layout.dialog_fragment_create_new_playlist id. The
 * overloads that take no component add DataBindingUtil's default component and then call the
 * deprecated overloads, which are the only ones that call inflateInternal or bind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarefen.mediaplayers.R;

public abstract class DialogFragmentCreateNewPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtPlaylistName;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreateNewTitle;

  @NonNull
  public final TextView tvSave;

  /**
   * ViewDataBinding gets the component, the root and the local field count unchanged; the five
   * views are kept in final fields and are never reassigned.
   */
  protected DialogFragmentCreateNewPlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtPlaylistName, ImageView imgClose, TextView tvCancel,
      TextView tvCreateNewTitle, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPlaylistName = edtPlaylistName;
    this.imgClose = imgClose;
    this.tvCancel = tvCancel;
    this.tvCreateNewTitle = tvCreateNewTitle;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogFragmentCreateNewPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is read on each call. A non-null parent gives the root its layout
    // params even when the root is not attached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_create_new_playlist, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentCreateNewPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Always inflates the create-new-playlist layout; the caller's choice of parent and attachment
    // decides only where the root ends up.
    return ViewDataBinding.<DialogFragmentCreateNewPlaylistBinding>inflateInternal(inflater, R.layout.dialog_fragment_create_new_playlist, parent, attachToParent, component);
  }

  @NonNull
  public static DialogFragmentCreateNewPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // This parent-less form inflates with no container, so the root has no layout params taken
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_create_new_playlist, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentCreateNewPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<DialogFragmentCreateNewPlaylistBinding>inflateInternal(inflater, R.layout.dialog_fragment_create_new_playlist, null, false, component);
  }

  public static DialogFragmentCreateNewPlaylistBinding bind(@NonNull View view) {
    // The default component is supplied here, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogFragmentCreateNewPlaylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind checks the view against the create-new-playlist layout id, and the cast
    // assumes the binding it returns has this type.
    return (DialogFragmentCreateNewPlaylistBinding)bind(component, view, R.layout.dialog_fragment_create_new_playlist);
  }
}
