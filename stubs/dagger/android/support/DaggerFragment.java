// Replacement for dagger-android-support 2.16 on AndroidX (the served jar extends the pre-AndroidX support Fragment).
package dagger.android.support;

import android.content.Context;
import androidx.fragment.app.Fragment;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Inject;

public abstract class DaggerFragment extends Fragment {
  @Inject DispatchingAndroidInjector<Fragment> childFragmentInjector;

  @Override
  public void onAttach(Context context) {
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }
}
