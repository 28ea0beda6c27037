/*
 * Gives dagger.android a factory for PlaylistCreatingDialogFragment, keyed by its class in the
 * Fragment injector map. Once a component includes this module, a dialog instance can be injected
 * by building a child subcomponent.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.customview.dialog.PlaylistCreatingDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogFragmentBuilder_BindPlaylistCreatingDialogFragment.PlaylistCreatingDialogFragmentSubcomponent.class)
public abstract class DialogFragmentBuilder_BindPlaylistCreatingDialogFragment {
    private DialogFragmentBuilder_BindPlaylistCreatingDialogFragment() {}

    /**
     * If no included module contributes this entry, injecting the dialog fails at runtime. A
     * duplicate class key in the same map is rejected at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(PlaylistCreatingDialogFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(PlaylistCreatingDialogFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PlaylistCreatingDialogFragmentSubcomponent extends AndroidInjector<PlaylistCreatingDialogFragment> {
        /**
         * Extending AndroidInjector.Builder makes this type a factory, so the binding above can
         * expose it as one.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlaylistCreatingDialogFragment> {}
    }
}
