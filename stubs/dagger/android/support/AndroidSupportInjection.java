// Replacement for dagger-android-support 2.16 on AndroidX (the served jar extends the pre-AndroidX support Fragment).
package dagger.android.support;

import android.app.Activity;
import androidx.fragment.app.Fragment;

public final class AndroidSupportInjection {
  public static void inject(Fragment fragment) {
    findHasFragmentInjector(fragment).supportFragmentInjector().inject(fragment);
  }

  private static HasSupportFragmentInjector findHasFragmentInjector(Fragment fragment) {
    Fragment parent = fragment;
    while ((parent = parent.getParentFragment()) != null) {
      if (parent instanceof HasSupportFragmentInjector) {
        return (HasSupportFragmentInjector) parent;
      }
    }
    Activity activity = fragment.getActivity();
    if (activity instanceof HasSupportFragmentInjector) {
      return (HasSupportFragmentInjector) activity;
    }
    if (activity != null && activity.getApplication() instanceof HasSupportFragmentInjector) {
      return (HasSupportFragmentInjector) activity.getApplication();
    }
    throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
  }

  private AndroidSupportInjection() {}
}
