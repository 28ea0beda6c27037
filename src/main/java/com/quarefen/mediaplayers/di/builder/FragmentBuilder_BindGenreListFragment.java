/*
 * Registers GenreListFragment with dagger.android. A lookup by its class in the Fragment injector
 * map returns the Builder below, which creates a child subcomponent that injects the fragment.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.genre.list.GenreListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindGenreListFragment.GenreListFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindGenreListFragment {
    private FragmentBuilder_BindGenreListFragment() {}

    /**
     * If no installed module adds this entry, injection of the fragment fails at runtime. A
     * repeated key in the map is a compile-time error.
     */
    @Binds
    @IntoMap
    @ClassKey(GenreListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(GenreListFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface GenreListFragmentSubcomponent extends AndroidInjector<GenreListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GenreListFragment> {}
    }
}
