/*
 * Registers AlbumListFragment with dagger.android. Once a component includes this module, a
 * request to inject that fragment builds a child subcomponent through the Builder below.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.album.list.AlbumListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindAlbumFragment.AlbumListFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindAlbumFragment {
    private FragmentBuilder_BindAlbumFragment() {}

    /**
     * The module and method are named for an album fragment, but the key and subcomponent both
     * target AlbumListFragment. A duplicate of this key in the map fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(AlbumListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(AlbumListFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface AlbumListFragmentSubcomponent extends AndroidInjector<AlbumListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AlbumListFragment> {}
    }
}
