/*
 * Contributes GenreDetailFragment's injector factory to the dagger.android Fragment map. Injecting
 * the fragment builds a child subcomponent whose bindings come from the component that installs
 * this module.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.genre.detail.GenreDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindGenreDetailFragment.GenreDetailFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindGenreDetailFragment {
    private FragmentBuilder_BindGenreDetailFragment() {}

    /**
     * The Builder acts as the factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory. The key must equal the fragment's exact runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(GenreDetailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(GenreDetailFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface GenreDetailFragmentSubcomponent extends AndroidInjector<GenreDetailFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GenreDetailFragment> {}
    }
}
