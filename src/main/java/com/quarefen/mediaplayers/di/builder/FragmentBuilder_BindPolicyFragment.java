/*
 * Maps PolicyFragment to its subcomponent Builder so that dagger.android can build a child
 * subcomponent and inject the fragment's fields.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.ui.policy.PolicyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindPolicyFragment.PolicyFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindPolicyFragment {
    /**
     * No instance of this module is ever needed, since its only binding method is abstract.
     */
    private FragmentBuilder_BindPolicyFragment() {}

    /**
     * A duplicate of this key in the Fragment map fails at compile time, and a subclass of
     * PolicyFragment would not match it.
     */
    @Binds
    @IntoMap
    @ClassKey(PolicyFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(PolicyFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PolicyFragmentSubcomponent extends AndroidInjector<PolicyFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PolicyFragment> {}
    }
}
