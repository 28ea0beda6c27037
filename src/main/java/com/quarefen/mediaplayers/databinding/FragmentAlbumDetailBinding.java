/*
 * Holds typed references to the views of the album detail layout, among them a RecyclerView, a
 * toolbar, an ads container and several text views, and creates them from
 * R.layout.fragment_album_detail. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 * Those overloads hand the layout id to ViewDataBinding.inflateInternal, or to the superclass bind
 * for a view that already exists. The thirteen view fields are final and set once in the protected
 * constructor. Their @NonNull annotations document that each view is present but do not check it
 * at run time.
 */
package com.quarefen.mediaplayers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarefen.mediaplayers.R;
import com.quarefen.mediaplayers.customview.AdsViewContainer;
import com.quarefen.mediaplayers.customview.BaseToolbar;

public abstract class FragmentAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final AdsViewContainer adsViewContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imvAlbum;

  /**
   * Declared as a TextView rather than an ImageView, so callers reach it through the TextView API
   * and the ImageView setters are not available on it.
   */
  @NonNull
  public final TextView imvPlayAll;

  @NonNull
  public final ImageView imvRound;

  @NonNull
  public final LinearLayout llPlayAll;

  @NonNull
  public final RecyclerView rcvSong;

  @NonNull
  public final RelativeLayout rlMetadata;

  @NonNull
  public final BaseToolbar toolbar;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvSongNumber;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * The first three arguments go unchanged to ViewDataBinding; each view argument is stored in the
   * field of the same name, so the order of arguments must match the field a caller expects.
   */
  protected FragmentAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdsViewContainer adsViewContainer, ImageView imageView, ImageView imvAlbum,
      TextView imvPlayAll, ImageView imvRound, LinearLayout llPlayAll, RecyclerView rcvSong,
      RelativeLayout rlMetadata, BaseToolbar toolbar, TextView tvAlbumName, TextView tvArtist,
      TextView tvSongNumber, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsViewContainer = adsViewContainer;
    this.imageView = imageView;
    this.imvAlbum = imvAlbum;
    this.imvPlayAll = imvPlayAll;
    this.imvRound = imvRound;
    this.llPlayAll = llPlayAll;
    this.rcvSong = rcvSong;
    this.rlMetadata = rlMetadata;
    this.toolbar = toolbar;
    this.tvAlbumName = tvAlbumName;
    this.tvArtist = tvArtist;
    this.tvSongNumber = tvSongNumber;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, so the caller must not add
    // getRoot() to that parent again, since a view that already has a parent cannot be added
    // twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumDetailBinding>inflateInternal(inflater, R.layout.fragment_album_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree comes back detached and the caller attaches getRoot()
    // where it is needed.
    return ViewDataBinding.<FragmentAlbumDetailBinding>inflateInternal(inflater, R.layout.fragment_album_detail, null, false, component);
  }

  public static FragmentAlbumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding, narrowed here by a cast to this type.
    return (FragmentAlbumDetailBinding)bind(component, view, R.layout.fragment_album_detail);
  }
}
