/*
 * Dagger module that supplies ForceUpdater as ForceUpdaterImpl, built from the remote
 * configuration, the navigator and the app version manager.
 */
package com.soldevik.guestapp.di.forceupdate

import com.soldevik.appversion.AppVersionManager
import com.soldevik.configuration.RemoteConfiguration
import com.soldevik.guestapp.features.update.arch.forceupdater.ForceUpdaterImpl
import com.soldevik.navigation.Navigator
import com.soldevik.update.arch.forceupdater.ForceUpdater

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object ForceUpdateModule {

    /**
     * All three inputs come from other bindings, and this method only forwards them in constructor
     * order.
     */
    @Provides
    @Singleton
    fun providesForceUpdater(
        remoteConfiguration: RemoteConfiguration,
        navigator: Navigator,
        appVersionManager: AppVersionManager
    ): ForceUpdater = ForceUpdaterImpl(remoteConfiguration, navigator, appVersionManager)
}
