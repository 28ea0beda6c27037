/*
 * Holds typed references to the three views of the album list layout, a RecyclerView, a toolbar
 * and an ads container, and creates them from R.layout.fragment_album_list. The inflate and bind
 * overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads. Those overloads pass the layout id to
 * ViewDataBinding.inflateInternal, or to the superclass bind for a view that already exists.
 */
package com.quarefen.mediaplayers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarefen.mediaplayers.R;
import com.quarefen.mediaplayers.customview.AdsViewContainer;
import com.quarefen.mediaplayers.customview.BaseToolbar;

public abstract class FragmentAlbumListBinding extends ViewDataBinding {
  @NonNull
  public final AdsViewContainer adsViewContainer;

  @NonNull
  public final RecyclerView rcvAlbum;

  @NonNull
  public final BaseToolbar toolbar;

  /**
   * The class is abstract and this constructor protected, so instances come only from a subclass;
   * the first three arguments go unchanged to ViewDataBinding.
   */
  protected FragmentAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdsViewContainer adsViewContainer, RecyclerView rcvAlbum, BaseToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsViewContainer = adsViewContainer;
    this.rcvAlbum = rcvAlbum;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, so getRoot() must not be added to that
    // parent a second time.
    return ViewDataBinding.<FragmentAlbumListBinding>inflateInternal(inflater, R.layout.fragment_album_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the three-argument form, this route never attaches the tree to a parent, so the
    // caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumListBinding>inflateInternal(inflater, R.layout.fragment_album_list, null, false, component);
  }

  public static FragmentAlbumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumListBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding, narrowed here by a cast to this type.
    return (FragmentAlbumListBinding)bind(component, view, R.layout.fragment_album_list);
  }
}
