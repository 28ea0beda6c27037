/*
 * Holds the twelve views of the genre detail layout as public final fields, each set once in the
 * constructor: three ImageViews, four TextViews, a RecyclerView, a RelativeLayout, a LinearLayout,
 * a toolbar and an ad container. The inflate overloads create the layout and binding in one call,
 * while the bind overloads wrap a view tree that already exists. The short forms pass the default
 * binding component to the deprecated forms, which call ViewDataBinding with
 * R.layout.fragment_genre_detail.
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

public abstract class FragmentGenreDetailBinding extends ViewDataBinding {

    public final AdsViewContainer adsViewContainer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imvGenre;
    /**
     * Declared as a TextView rather than an ImageView, so code using it must treat it as
     * text-capable.
     */
    @NonNull
    public final TextView imvPlayAll;
    @NonNull
    public final ImageView imvRound;
    @NonNull
    public final RecyclerView rcvSong;
    @NonNull
    public final RelativeLayout rlMetadata;
    @NonNull
    public final LinearLayout rlPlayAll;
    @NonNull
    public final BaseToolbar toolbar;
    @NonNull
    public final TextView tvGenreName;
    @NonNull
    public final TextView tvSongNumber;
    @NonNull
    public final TextView tvTotalTime;

    /**
     * The twelve view arguments follow the three ViewDataBinding arguments in the same order as
     * the field declarations, and each is stored as given.
     */
    protected FragmentGenreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AdsViewContainer adsViewContainer, ImageView imageView, ImageView imvGenre,
                                         TextView imvPlayAll, ImageView imvRound, RecyclerView rcvSong,
                                         RelativeLayout rlMetadata, LinearLayout rlPlayAll, BaseToolbar toolbar,
                                         TextView tvGenreName, TextView tvSongNumber, TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsViewContainer = adsViewContainer;
        this.imageView = imageView;
        this.imvGenre = imvGenre;
        this.imvPlayAll = imvPlayAll;
        this.imvRound = imvRound;
        this.rcvSong = rcvSong;
        this.rlMetadata = rlMetadata;
        this.rlPlayAll = rlPlayAll;
        this.toolbar = toolbar;
        this.tvGenreName = tvGenreName;
        this.tvSongNumber = tvSongNumber;
        this.tvTotalTime = tvTotalTime;
    }

    @NonNull
    public static FragmentGenreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not pick one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGenreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // provides layout parameters for it.
        return ViewDataBinding.<FragmentGenreDetailBinding>inflateInternal(inflater, R.layout.fragment_genre_detail, root,
                attachToRoot, component);
    }

    @NonNull
    public static FragmentGenreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGenreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given here, so the view's root layout parameters stay unapplied until it is
        // added somewhere.
        return ViewDataBinding.<FragmentGenreDetailBinding>inflateInternal(inflater, R.layout.fragment_genre_detail,
                null, false, component);
    }

    @NonNull
    public static FragmentGenreDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGenreDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_genre_detail layout; the cast turns the general
        // ViewDataBinding result into this type.
        return (FragmentGenreDetailBinding)bind(component, view, R.layout.fragment_genre_detail);
    }
}
