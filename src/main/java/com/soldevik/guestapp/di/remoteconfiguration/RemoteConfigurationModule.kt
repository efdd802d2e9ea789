/*
 * Binds RemoteConfiguration to one argument-free FirebaseConfiguration per component, so every
 * consumer shares that instance.
 */
package com.soldevik.guestapp.di.remoteconfiguration

import com.soldevik.configuration.RemoteConfiguration
import com.soldevik.guestapp.core.configuration.FirebaseConfiguration

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object RemoteConfigurationModule {

    @Provides
    @Singleton
    fun providesRemoteConfiguration(): RemoteConfiguration = FirebaseConfiguration()
}
