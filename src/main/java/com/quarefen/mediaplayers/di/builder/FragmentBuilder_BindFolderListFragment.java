/*
 * Makes FolderListFragment injectable through dagger.android. Once a component includes this
 * module, a lookup by the fragment's class yields the Builder below, which creates a child
 * subcomponent to inject it.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.folder.list.FolderListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindFolderListFragment.FolderListFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindFolderListFragment {
    private FragmentBuilder_BindFolderListFragment() {}

    /**
     * A subclass of FolderListFragment would not match this key, and a duplicate key in this map
     * fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(FolderListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(FolderListFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface FolderListFragmentSubcomponent extends AndroidInjector<FolderListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FolderListFragment> {}
    }
}
