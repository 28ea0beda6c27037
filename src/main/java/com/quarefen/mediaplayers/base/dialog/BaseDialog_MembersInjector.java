/*
 * Sets the factory field of any BaseDialog, whatever its binding and view model types, from a
 * provider. injectMembers fetches one factory per call and hands it to the static injectFactory,
 * which writes the field directly.
 */
package com.quarefen.mediaplayers.base.dialog;

import androidx.databinding.ViewDataBinding;

import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel;
import com.quarefen.mediaplayers.di.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialog_MembersInjector<T extends ViewDataBinding, V extends BaseViewModel>
    implements MembersInjector<BaseDialog<T, V>> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public BaseDialog_MembersInjector(Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static <T extends ViewDataBinding, V extends BaseViewModel> MembersInjector<BaseDialog<T, V>> create(
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new BaseDialog_MembersInjector<T, V>(factoryProvider);
  }

  @Override
  public void injectMembers(BaseDialog<T, V> instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Can also be called alone to set the factory without a provider.
   */
  public static <T extends ViewDataBinding, V extends BaseViewModel> void injectFactory(
      BaseDialog<T, V> instance, ViewModelProviderFactory factory) {
    instance.factory = factory;
  }
}
