/*
 * Lets dagger.android inject ArtistDetailFragment by mapping its class to the subcomponent Builder
 * below. A lookup builds a child of the component that installs this module, and that child
 * injects the fragment.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.artist.detail.ArtistDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindArtistDetailFragment.ArtistDetailFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindArtistDetailFragment {
    private FragmentBuilder_BindArtistDetailFragment() {}

    /**
     * The Builder serves as the factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory. The key matches the exact runtime class only.
     */
    @Binds
    @IntoMap
    @ClassKey(ArtistDetailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(ArtistDetailFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ArtistDetailFragmentSubcomponent extends AndroidInjector<ArtistDetailFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ArtistDetailFragment> {}
    }
}
