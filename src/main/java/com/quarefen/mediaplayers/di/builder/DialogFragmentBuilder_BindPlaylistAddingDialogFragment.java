/*
 * Makes PlaylistAddingDialogFragment injectable through dagger.android. When a component installs
 * this module, the subcomponent below becomes its child and gets its bindings. The Builder is then
 * placed in the Fragment injector map under the dialog's class.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogFragmentBuilder_BindPlaylistAddingDialogFragment.PlaylistAddingDialogFragmentSubcomponent.class)
public abstract class DialogFragmentBuilder_BindPlaylistAddingDialogFragment {
    private DialogFragmentBuilder_BindPlaylistAddingDialogFragment() {}

    /**
     * The Builder serves as the factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory. Lookup goes by exact runtime class, so a subclass of this dialog
     * would need its own key.
     */
    @Binds
    @IntoMap
    @ClassKey(PlaylistAddingDialogFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(PlaylistAddingDialogFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PlaylistAddingDialogFragmentSubcomponent extends AndroidInjector<PlaylistAddingDialogFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlaylistAddingDialogFragment> {}
    }
}
