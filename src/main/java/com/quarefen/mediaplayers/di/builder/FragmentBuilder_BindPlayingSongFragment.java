/*
 * Adds PlayingSongFragment to the dagger.android Fragment injector map. A lookup by the fragment's
 * class returns the Builder below, which creates a child subcomponent able to use the parent's
 * bindings.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.playing.PlayingSongFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindPlayingSongFragment.PlayingSongFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindPlayingSongFragment {
    private FragmentBuilder_BindPlayingSongFragment() {}

    /**
     * The Builder can be bound as the factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory. Lookup is by exact runtime class, so subclasses would need their
     * own key.
     */
    @Binds
    @IntoMap
    @ClassKey(PlayingSongFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(PlayingSongFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PlayingSongFragmentSubcomponent extends AndroidInjector<PlayingSongFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlayingSongFragment> {}
    }
}
