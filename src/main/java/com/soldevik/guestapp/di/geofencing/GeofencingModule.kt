/*
 * Dagger module that builds one GeofenceManager for the singleton-scoped component from the
 * Application context, the permission provider and the logger, so every injection point in that
 * component shares the same instance.
 */
package com.soldevik.guestapp.di.geofencing

import android.app.Application
import com.soldevik.androidpermissionprovider.AndroidPermissionProvider
import com.soldevik.guestapp.features.geofencing.GeofenceManager
import com.soldevik.guestapp.features.geofencing.GeofenceManagerImpl
import com.soldevik.logger.Logger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object GeofencingModule {

    @Provides
    @Singleton
    fun providesGeofenceManager(applicationContext: Application,
                                androidPermissionProvider: AndroidPermissionProvider,
                                logger: Logger): GeofenceManager =
            GeofenceManagerImpl(applicationContext, androidPermissionProvider, logger)
}
