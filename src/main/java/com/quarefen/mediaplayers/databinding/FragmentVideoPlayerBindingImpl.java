/*
 * Binds the video player fragment's layout to typed view fields, with no data variables. A static
 * table gives each view that has an id a slot in an array of views. The constructor fills that
 * array, passes the views to the parent and then requests a rebind. A single dirty-flag word,
 * guarded by the instance lock, tracks whether a binding pass is pending: invalidateAll sets it
 * and executeBindings clears it.
 */
package com.quarefen.mediaplayers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarefen.mediaplayers.R;

public class FragmentVideoPlayerBindingImpl extends FragmentVideoPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 go to the child views with ids, and slot 0 is left for the root, which is
        // why the array size passed below is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pv_video, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.rcv_video, 5);
    }

    /**
     * Starts at -1, so a new binding reports pending work even before invalidateAll runs; any
     * nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;
    public FragmentVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quarefen.mediaplayers.customview.AdsViewContainer) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared first, then setRootTag stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to write to the views, so a pass only clears the
        // dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
