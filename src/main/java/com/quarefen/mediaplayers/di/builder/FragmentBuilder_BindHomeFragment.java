/*
 * Maps HomeFragment to its subcomponent Builder in the dagger.android Fragment injector map.
 * Injecting the fragment then builds a child subcomponent of the component that installs this
 * module.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.home.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindHomeFragment.HomeFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindHomeFragment {
    private FragmentBuilder_BindHomeFragment() {}

    /**
     * The Builder serves as the factory via AndroidInjector.Builder, and the key matches only the
     * exact runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
    }
}
