// Replacement for dagger-android-support 2.16 on AndroidX (the served jar extends the pre-AndroidX support Fragment).
package dagger.android.support;

import androidx.fragment.app.Fragment;
import dagger.android.DispatchingAndroidInjector;

public final class DaggerFragment_MembersInjector {
  public static void injectChildFragmentInjector(
      DaggerFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
