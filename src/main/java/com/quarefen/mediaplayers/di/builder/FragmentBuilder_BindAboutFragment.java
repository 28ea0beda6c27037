/*
 * Registers AboutFragment in the dagger.android Fragment injector map. Injecting it builds a child
 * subcomponent, which can reach the bindings of whichever component installs this module.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.about.AboutFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindAboutFragment.AboutFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindAboutFragment {
    private FragmentBuilder_BindAboutFragment() {}

    /**
     * The Builder is usable as the factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory. The key matches only the exact runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(AboutFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(AboutFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AboutFragment> {}
    }
}
