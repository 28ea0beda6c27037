/*
 * Registers SplashFragment with dagger.android by declaring a subcomponent that injects it and
 * binding that subcomponent's builder into the class-keyed map of fragment injector factories.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.splash.SplashFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindSplashFragment {
  private FragmentBuilder_BindSplashFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SplashFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SplashFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    /**
     * Dagger supplies the implementation of this builder; it is the factory value stored in the
     * map under SplashFragment.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashFragment> {}
  }
}
