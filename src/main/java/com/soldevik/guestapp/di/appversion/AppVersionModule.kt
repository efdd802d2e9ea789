/*
 * Creates one AppVersionManager that is backed by the Play Core AppUpdateManager, and one
 * ResumePausedUpdate that ties the manager to the process-wide lifecycle.
 */
package com.soldevik.guestapp.di.appversion

import android.app.Application

import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.soldevik.appversion.AppVersionManager
import com.soldevik.appversion.AppVersionManagerImpl
import com.soldevik.appversion.ResumePausedUpdate

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object AppVersionModule {

    /**
     * AppUpdateManagerFactory.create is given the Application, so the update manager is not tied
     * to any single Activity.
     */
    @Provides
    @Singleton
    fun providesAppVersionManager(application: Application): AppVersionManager =
        AppVersionManagerImpl(
            appUpdateManager = AppUpdateManagerFactory.create(application),
            // Version code and build type of this build
            currentVersionCode = 1563534426,
            buildType = "release"
        )

    /**
     * The return type is inferred as the concrete ResumePausedUpdate, so consumers inject that
     * class. ProcessLifecycleOwner.get() follows the app's foreground and background state across
     * all activities.
     */
    @Provides
    @Singleton
    fun providesResumePausedUpdate(appVersionManager: AppVersionManager) =
        ResumePausedUpdate(
            lifecycleOwner = ProcessLifecycleOwner.get(),
            appVersionManager = appVersionManager
        )
}
