/*
 * Defines the application-wide Dagger graph from the Android injection, app and database modules.
 * The Builder must receive the Application before build, and inject then fills a MainApp's fields.
 */
package com.quarefen.mediaplayers.di.component

import android.app.Application
import com.quarefen.mediaplayers.application.MainApp
import com.quarefen.mediaplayers.di.module.AppModule
import com.quarefen.mediaplayers.di.module.DatabaseModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidInjectionModule::class, AppModule::class, DatabaseModule::class])
interface AppComponent {
    fun inject(app: MainApp)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
