/*
 * Registers MainPlayersActivity with dagger.android. Once a component includes this module, an
 * injection request for that activity finds its factory in the activity map. The factory builds a
 * child subcomponent that injects the activity's fields.
 */
package com.quarefen.mediaplayers.di.builder;

import android.app.Activity;

import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMainPlayersActivity.MainPlayersActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainPlayersActivity {
    private ActivityBuilder_BindMainPlayersActivity() {}

    /**
     * The Builder can serve as the factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory. Lookup uses the exact runtime class, so a subclass of the activity
     * would need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(MainPlayersActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(MainPlayersActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface MainPlayersActivitySubcomponent extends AndroidInjector<MainPlayersActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainPlayersActivity> {}
    }
}
