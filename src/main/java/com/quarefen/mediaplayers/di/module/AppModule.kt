/*
 * Dagger module that supplies app-wide dependencies: the application as Context, a Gson instance
 * and a preferences file name. It also binds the PreferencesHelper, ApiHelper and DataManager
 * interfaces to AppPreferencesHelper, AppApiHelper and AppDataManager. Methods marked @Singleton
 * yield one shared instance per component, while the others run again on every injection.
 */
package com.quarefen.mediaplayers.di.module

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.quarefen.mediaplayers.data.AppDataManager
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.local.AppPreferencesHelper
import com.quarefen.mediaplayers.data.local.PreferencesHelper
import com.quarefen.mediaplayers.data.network.ApiHelper
import com.quarefen.mediaplayers.data.network.AppApiHelper
import com.quarefen.mediaplayers.data.network.header.AuthHeader
import com.quarefen.mediaplayers.utils.rx.AppSchedulerProvider
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {
    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application

    /**
     * This String is unqualified, so any String dependency in this component resolves to this
     * name.
     */
    @Provides
    fun providePreferenceName(): String = "media_player_pref"

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun providePreferencesHelper(appPreferencesHelper: AppPreferencesHelper): PreferencesHelper = appPreferencesHelper

    @Provides
    @Singleton
    fun provideAuthHeader(preferencesHelper: PreferencesHelper): AuthHeader = AuthHeader(null, null)

    @Provides
    @Singleton
    fun provideApiHelper(appApiHelper: AppApiHelper): ApiHelper = appApiHelper

    @Provides
    @Singleton
    fun provideDataManager(appDataManager: AppDataManager): DataManager = appDataManager

    /**
     * This binding is unscoped, so each injection point gets a new AppSchedulerProvider.
     */
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider = AppSchedulerProvider()
}
