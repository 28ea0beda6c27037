/*
 * Adds VideoPlayerFragment to dagger.android's injection setup by attaching a subcomponent that
 * injects it and adding that subcomponent's builder to the fragment injector factory map under the
 * VideoPlayerFragment class key.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.video.player.VideoPlayerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindVideoPlayerFragment.VideoPlayerFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindVideoPlayerFragment {
  private FragmentBuilder_BindVideoPlayerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VideoPlayerFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(VideoPlayerFragmentSubcomponent.Builder builder);

  /**
   * Extending AndroidInjector gives this subcomponent its inject method for VideoPlayerFragment
   * members.
   */
  @Subcomponent
  public interface VideoPlayerFragmentSubcomponent extends AndroidInjector<VideoPlayerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoPlayerFragment> {}
  }
}
