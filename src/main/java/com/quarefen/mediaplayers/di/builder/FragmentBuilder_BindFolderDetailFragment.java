/*
 * Registers FolderDetailFragment with dagger.android by keying its subcomponent Builder by the
 * fragment's class in the Fragment injector map. A lookup builds a child subcomponent that injects
 * the fragment's fields.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.folder.detail.FolderDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindFolderDetailFragment.FolderDetailFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindFolderDetailFragment {
    private FragmentBuilder_BindFolderDetailFragment() {}

    /**
     * AndroidInjector.Builder implements AndroidInjector.Factory, which lets the Builder be bound
     * here as the factory. Lookup is by exact runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(FolderDetailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(FolderDetailFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface FolderDetailFragmentSubcomponent extends AndroidInjector<FolderDetailFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FolderDetailFragment> {}
    }
}
