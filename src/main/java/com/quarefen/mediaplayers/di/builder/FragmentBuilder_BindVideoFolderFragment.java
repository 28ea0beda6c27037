/*
 * Makes VideoFolderFragment injectable through dagger.android: a subcomponent injects the
 * fragment, and its builder is bound as the factory stored under VideoFolderFragment in the
 * multibound map of fragment injector factories.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.video.folder.VideoFolderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindVideoFolderFragment.VideoFolderFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindVideoFolderFragment {
  /**
   * The private constructor stops instantiation, since the module only carries abstract binding
   * declarations read by Dagger.
   */
  private FragmentBuilder_BindVideoFolderFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VideoFolderFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(VideoFolderFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface VideoFolderFragmentSubcomponent extends AndroidInjector<VideoFolderFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoFolderFragment> {}
  }
}
