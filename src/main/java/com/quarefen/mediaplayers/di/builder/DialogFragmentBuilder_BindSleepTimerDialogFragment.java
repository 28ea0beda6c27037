/*
 * Adds SleepTimerDialogFragment to the dagger.android Fragment injector map. Each injection of
 * such a dialog builds a child subcomponent from the Builder below, and that subcomponent injects
 * the dialog's fields from the parent's bindings.
 */
package com.quarefen.mediaplayers.di.builder;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.customview.dialog.SleepTimerDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogFragmentBuilder_BindSleepTimerDialogFragment.SleepTimerDialogFragmentSubcomponent.class)
public abstract class DialogFragmentBuilder_BindSleepTimerDialogFragment {
    private DialogFragmentBuilder_BindSleepTimerDialogFragment() {}

    /**
     * Bound through the class key, this entry matches only instances whose runtime class is
     * exactly SleepTimerDialogFragment. A second entry with this key would be a compile-time
     * error.
     */
    @Binds
    @IntoMap
    @ClassKey(SleepTimerDialogFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(SleepTimerDialogFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SleepTimerDialogFragmentSubcomponent extends AndroidInjector<SleepTimerDialogFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SleepTimerDialogFragment> {}
    }
}
