/*
 * Binds the sleep-timer dialog layout, which exposes seven views and no variables. Each view id in
 * the static table maps to a slot from 1 to 7, and mapBindings collects the views under the root
 * into an eight-entry array. The private constructor then casts those slots to their widget types
 * for the parent fields. The dirty flag works as a pending-rebind marker guarded by synchronized
 * blocks.
 */
package com.quarefen.mediaplayers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quarefen.mediaplayers.R;

public class DialogFragmentSleepTimerBindingImpl extends DialogFragmentSleepTimerBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 stays free for the root layout, which is why ids start at 1 and the array holds
        // 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.tv_minute, 3);
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.sb_timer, 5);
        sViewsWithIds.put(R.id.tv_set_time, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFragmentSleepTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DialogFragmentSleepTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, e.g. the ImageView in slot 2 first and the SeekBar
        // in slot 5 second; pairing a slot with the wrong widget type would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; there are no variables or observed fields to track.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since zero local fields were registered.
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
