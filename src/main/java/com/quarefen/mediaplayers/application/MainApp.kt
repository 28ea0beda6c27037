/*
 * Application class that builds the dependency graph at startup and hands out the injectors that
 * activities, support fragments and services use to receive their dependencies. onCreate fills the
 * three injector fields by injecting this object, then initialises
 * AudienceNetworkInitializeHelper. The three injector methods just return those fields.
 */
package com.quarefen.mediaplayers.application

import android.app.Activity
import android.app.Application
import android.app.Service
import androidx.fragment.app.Fragment
import com.quarefen.mediaplayers.di.component.DaggerAppComponent
import com.quarefen.mediaplayers.helper.AudienceNetworkInitializeHelper
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class MainApp : Application(), HasActivityInjector, HasSupportFragmentInjector, HasServiceInjector {
    @Inject
    lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var serviceDispatchingAndroidInjector: DispatchingAndroidInjector<Service>

    override fun onCreate() {
        super.onCreate()
        // Must run before any activity, fragment or service asks for its injector: until then the
        // lateinit fields are unset, and reading one throws UninitializedPropertyAccessException.
        DaggerAppComponent.builder().application(this).build().inject(this)
        AudienceNetworkInitializeHelper.initialize(this)
    }

    override fun activityInjector(): AndroidInjector<Activity> = activityDispatchingAndroidInjector

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    override fun serviceInjector(): AndroidInjector<Service> = serviceDispatchingAndroidInjector
}
