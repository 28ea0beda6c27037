/*
 * Holds the views of the folder detail layout (an ad container, a RecyclerView and a toolbar) as
 * public final fields, so a fragment reaches them without lookups. The inflate overloads create
 * the layout and its binding together, and the bind overloads wrap a view tree inflated elsewhere.
 * Each short overload supplies the default binding component and forwards to its deprecated twin,
 * which calls ViewDataBinding.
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

public abstract class FragmentFolderDetailBinding extends ViewDataBinding {

    public final AdsViewContainer adsViewContainer;
    @NonNull
    public final RecyclerView rcvSong;
    @NonNull
    public final BaseToolbar toolbar;

    /**
     * Protected, so instances come from the static factories; the three leading arguments go to
     * ViewDataBinding unchanged.
     */
    protected FragmentFolderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AdsViewContainer adsViewContainer, RecyclerView rcvSong, BaseToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsViewContainer = adsViewContainer;
        this.rcvSong = rcvSong;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentFolderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFolderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters; when it is true, the
        // inflated view is also added to root.
        return ViewDataBinding.<FragmentFolderDetailBinding>inflateInternal(inflater, R.layout.fragment_folder_detail, root,
                attachToRoot, component);
    }

    @NonNull
    public static FragmentFolderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFolderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root means the layout's root layout parameters are not applied until the
        // view gets a parent.
        return ViewDataBinding.<FragmentFolderDetailBinding>inflateInternal(inflater, R.layout.fragment_folder_detail,
                null, false, component);
    }

    @NonNull
    public static FragmentFolderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFolderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an already inflated fragment_folder_detail layout; the cast
        // narrows the general ViewDataBinding result.
        return (FragmentFolderDetailBinding)bind(component, view, R.layout.fragment_folder_detail);
    }
}
