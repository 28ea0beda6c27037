/*
 * Wraps the genre list layout's views (an ad container, a RecyclerView and a toolbar) in public
 * final fields for direct use by a fragment. The inflate overloads build the layout and binding
 * together, and the bind overloads attach a binding to views that already exist. The short
 * overloads add the default component and forward to the deprecated ones, which call
 * ViewDataBinding with R.layout.fragment_genre_list.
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

public abstract class FragmentGenreListBinding extends ViewDataBinding {

    public final AdsViewContainer adsViewContainer;
    @NonNull
    public final RecyclerView rcvGenre;
    @NonNull
    public final BaseToolbar toolbar;

    /**
     * Callers use the static factories; the first three arguments pass straight to
     * ViewDataBinding.
     */
    protected FragmentGenreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AdsViewContainer adsViewContainer, RecyclerView rcvGenre, BaseToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsViewContainer = adsViewContainer;
        this.rcvGenre = rcvGenre;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentGenreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGenreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root also receives the inflated view as a child; when it is
        // false, root only provides layout parameters.
        return ViewDataBinding.<FragmentGenreListBinding>inflateInternal(inflater, R.layout.fragment_genre_list, root,
                attachToRoot, component);
    }

    @NonNull
    public static FragmentGenreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGenreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so root layout parameters from the layout are not applied yet.
        return ViewDataBinding.<FragmentGenreListBinding>inflateInternal(inflater, R.layout.fragment_genre_list,
                null, false, component);
    }

    @NonNull
    public static FragmentGenreListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGenreListBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of a fragment_genre_list layout; the cast narrows the general
        // ViewDataBinding result.
        return (FragmentGenreListBinding)bind(component, view, R.layout.fragment_genre_list);
    }
}
