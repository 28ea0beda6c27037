/*
 * Lets dagger.android inject BaseConfirmDialog by adding a factory for it to the Fragment injector
 * map. A lookup builds a child subcomponent whose members injection fills the dialog's fields.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.base.dialog.BaseConfirmDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogFragmentBuilder_BindBaseConfirmDialog.BaseConfirmDialogSubcomponent.class)
public abstract class DialogFragmentBuilder_BindBaseConfirmDialog {
    /**
     * Dagger never needs an instance of this module, because its only binding method is abstract.
     */
    private DialogFragmentBuilder_BindBaseConfirmDialog() {}

    /**
     * A second entry with the same class key in this map would fail at compile time as a
     * duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(BaseConfirmDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(BaseConfirmDialogSubcomponent.Builder builder);

    @Subcomponent
    public interface BaseConfirmDialogSubcomponent extends AndroidInjector<BaseConfirmDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BaseConfirmDialog> {}
    }
}
