/*
 * Wires SongFragment into dagger.android: the module attaches a subcomponent that injects the
 * fragment, and adds that subcomponent's builder to the map of fragment injector factories.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.song.SongFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindSongFragment.SongFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindSongFragment {
  private FragmentBuilder_BindSongFragment() {}

  /**
   * The key must match the injected fragment type, because injection looks up this map by the
   * fragment's runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(SongFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SongFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SongFragmentSubcomponent extends AndroidInjector<SongFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SongFragment> {}
  }
}
