/*
 * Performs Dagger member injection for BaseFragment: injectMembers sets the child-fragment
 * injector through DaggerFragment's own injector helper, then the view-model factory. Each call
 * reads both providers afresh; create builds an instance, and the static injectFactory can be
 * reused by other injectors.
 */
package com.quarefen.mediaplayers.base.ui;

import androidx.fragment.app.Fragment;
import com.quarefen.mediaplayers.di.viewmodel.ViewModelProviderFactory;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Not read until injectMembers, so nothing is resolved when the injector itself is built.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProviderFactory> factoryProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProviderFactory> factoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new BaseFragment_MembersInjector(childFragmentInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(BaseFragment instance, ViewModelProviderFactory factory) {
    // Assigns the field directly, so BaseFragment.factory must stay non-private and reachable from
    // this package.
    instance.factory = factory;
  }
}
