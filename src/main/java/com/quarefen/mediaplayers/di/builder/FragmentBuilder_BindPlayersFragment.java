/*
 * Registers PlayersFragment with dagger.android. Injecting it looks up this class key, then builds
 * a child subcomponent through the Builder below, which fills the fragment's fields from the
 * parent's bindings.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.players.PlayersFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindPlayersFragment.PlayersFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindPlayersFragment {
    private FragmentBuilder_BindPlayersFragment() {}

    /**
     * A subclass of PlayersFragment would not match this key. A duplicate key in the same map
     * fails at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(PlayersFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(PlayersFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PlayersFragmentSubcomponent extends AndroidInjector<PlayersFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlayersFragment> {}
    }
}
