/*
 * Adds an injector factory for ArtistListFragment to the dagger.android Fragment map. Injecting
 * the fragment builds a child subcomponent that can use the parent component's bindings.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.artist.list.ArtistListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindArtistListFragment.ArtistListFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindArtistListFragment {
    private FragmentBuilder_BindArtistListFragment() {}

    /**
     * If no installed module supplies this entry, injecting the fragment fails at runtime. A
     * second entry with the same key fails at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(ArtistListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(ArtistListFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ArtistListFragmentSubcomponent extends AndroidInjector<ArtistListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ArtistListFragment> {}
    }
}
