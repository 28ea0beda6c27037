/*
 * Binds the create-playlist dialog layout, which has no variables. A static table gives each view
 * id a slot, mapBindings fills a six-entry array from the root, and the constructor hands slots 1
 * to 5 to the parent's fields. A single dirty flag only tracks whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under
 * this object's lock.
 */
package com.quarefen.mediaplayers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quarefen.mediaplayers.R;

public class DialogFragmentCreateNewPlaylistBindingImpl extends DialogFragmentCreateNewPlaylistBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, so view slots start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_create_new_title, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.edt_playlist_name, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFragmentCreateNewPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the highest slot plus one; a smaller count would make the casts below
        // index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogFragmentCreateNewPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so the EditText in slot
        // 3 comes first.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is requested right after construction.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id but keeps nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
