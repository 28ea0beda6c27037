/*
 * Builds the binding for the genre detail layout. One mapBindings pass over the root fills a
 * 13-slot array: the root ConstraintLayout in slot 0 and twelve id-tagged views in slots 1 to 12.
 * The constructor casts each slot to its view type and hands all twelve to
 * FragmentGenreDetailBinding. mDirtyFlags, guarded by synchronized(this), records pending binds.
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings resets it to 0 without
 * changing any view. No variables are stored and no fields are observed.
 */
package com.quarefen.mediaplayers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarefen.mediaplayers.R;

public class FragmentGenreDetailBindingImpl extends FragmentGenreDetailBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot number, and the highest slot is 12, so mapBindings is asked
        // for 13 entries including the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imv_genre, 2);
        sViewsWithIds.put(R.id.tv_genre_name, 3);
        sViewsWithIds.put(R.id.rl_metadata, 4);
        sViewsWithIds.put(R.id.tv_song_number, 5);
        sViewsWithIds.put(R.id.imv_round, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.tv_total_time, 8);
        sViewsWithIds.put(R.id.rl_play_all, 9);
        sViewsWithIds.put(R.id.imv_play_all, 10);
        sViewsWithIds.put(R.id.adsViewContainer, 11);
        sViewsWithIds.put(R.id.rcv_song, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGenreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentGenreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run in the parent constructor's order, not by slot. For example,
        // bindings[11] (R.id.adsViewContainer) comes first, while bindings[5], filled from
        // R.id.tv_song_number, is cast to TextView and passed eleventh.
        super(bindingComponent, root, 0
            , (com.quarefen.mediaplayers.customview.AdsViewContainer) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.quarefen.mediaplayers.customview.BaseToolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping has finished with it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that lookups starting from that view find it.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit of mDirtyFlags is set, so it is true from construction until
        // executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Answers true for every variableId without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false here, since the constructor registered 0 local fields with the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, leaving all twelve views as the layout inflated them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
