/*
 * Lets dagger.android inject PlaylistDetailFragment. Once a component includes this module, the
 * fragment's class maps to the subcomponent Builder below, and each injection builds a child
 * subcomponent that fills the fragment's fields.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.playlist.detail.PlaylistDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindPlaylistDetailFragment.PlaylistDetailFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindPlaylistDetailFragment {
    private FragmentBuilder_BindPlaylistDetailFragment() {}

    /**
     * If no installed module contributes this entry, injecting the fragment fails at runtime. A
     * second entry with the same key would be rejected at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(PlaylistDetailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(PlaylistDetailFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PlaylistDetailFragmentSubcomponent extends AndroidInjector<PlaylistDetailFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlaylistDetailFragment> {}
    }
}
