// Replacement for dagger-android-support 2.16 on AndroidX (the served jar extends the pre-AndroidX support Fragment).
package dagger.android.support;

import androidx.fragment.app.Fragment;

public final class AndroidSupportInjection {
  public static void inject(Fragment fragment) {
    ((HasSupportFragmentInjector) fragment.requireActivity().getApplication()).supportFragmentInjector().inject(fragment);
  }

  private AndroidSupportInjection() {}
}
