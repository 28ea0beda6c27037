// Replacement for dagger-android-support 2.16 on AndroidX (the served jar extends the pre-AndroidX support Fragment).
package dagger.android.support;

import androidx.fragment.app.Fragment;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class DaggerFragment_MembersInjector implements MembersInjector<DaggerFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public DaggerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<DaggerFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new DaggerFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerFragment instance) {
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  public static void injectChildFragmentInjector(
      DaggerFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
