/*
 * Sets the factory field of any BaseActivity from a provider. injectMembers fetches one factory
 * per call and passes it to the static injectFactory, which writes the public field.
 */
package com.quarefen.mediaplayers.base.ui;

import androidx.databinding.ViewDataBinding;
import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel;
import com.quarefen.mediaplayers.di.viewmodel.ViewModelProviderFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends ViewDataBinding, V extends BaseViewModel>
    implements MembersInjector<BaseActivity<T, V>> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public BaseActivity_MembersInjector(Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static <T extends ViewDataBinding, V extends BaseViewModel>
      MembersInjector<BaseActivity<T, V>> create(Provider<ViewModelProviderFactory> factoryProvider) {
    return new BaseActivity_MembersInjector<T, V>(factoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T, V> instance) {
    // A new get call each time, so two activities share a factory only if the provider returns the
    // same one.
    injectFactory(instance, factoryProvider.get());
  }

  public static <T extends ViewDataBinding, V extends BaseViewModel> void injectFactory(
      BaseActivity<T, V> instance, ViewModelProviderFactory factory) {
    instance.factory = factory;
  }
}
