/*
 * Contributes an injector factory for AlbumDetailFragment to the dagger.android Fragment map. When
 * the fragment is injected, the Builder below creates a child subcomponent that fills the
 * fragment's fields.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.album.detail.AlbumDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindAlbumDetailFragment.AlbumDetailFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindAlbumDetailFragment {
    private FragmentBuilder_BindAlbumDetailFragment() {}

    /**
     * Lookup uses the fragment's exact runtime class, so subclasses would need their own entries.
     * Reusing this key elsewhere in the same map fails at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(AlbumDetailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(AlbumDetailFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface AlbumDetailFragmentSubcomponent extends AndroidInjector<AlbumDetailFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AlbumDetailFragment> {}
    }
}
