/*
 * Registers PlaylistFragment in the dagger.android Fragment injector map. Injecting it builds a
 * child subcomponent from the Builder below, and that subcomponent draws on the installing
 * component's bindings.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.playlist.PlaylistFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindPlaylistFragment.PlaylistFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindPlaylistFragment {
    private FragmentBuilder_BindPlaylistFragment() {}

    /**
     * The Builder acts as the factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory. The key matches only the exact runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(PlaylistFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(PlaylistFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PlaylistFragmentSubcomponent extends AndroidInjector<PlaylistFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlaylistFragment> {}
    }
}
