/*
 * Builds the Datadog initializer from application, build, device and Play Services info, then
 * builds the app Logger from it. Because provideLogger depends on the initializer, Dagger always
 * creates the initializer first.
 */
package com.soldevik.guestapp.di.logger

import android.app.Application
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.deviceinfo.DeviceInfoProvider
import com.soldevik.logger.DatadogInitializer
import com.soldevik.logger.DatadogInitializerImpl
import com.soldevik.logger.Logger
import com.soldevik.logger.LoggerImpl
import com.soldevik.playservices.PlayServicesAvailabilityChecker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Contains Dependency Injection configuration for the Logger.
 */
@Module
object LoggerModule {

    @Provides
    @Singleton
    fun provideLogger(datadogInitializer: DatadogInitializer): Logger {
        // The initializer's datadogLogger property is read once, when this singleton is first
        // created.
        return LoggerImpl(datadogInitializer.datadogLogger)
    }

    @Provides
    @Singleton
    fun provideDatadogInitializer(
        application: Application,
        buildConfigProvider: BuildConfigProvider,
        deviceInfoProvider: DeviceInfoProvider,
        playServicesAvailabilityChecker: PlayServicesAvailabilityChecker
    ): DatadogInitializer {
        // Scoped as a singleton, so the Logger and any other consumer share one initializer.
        return DatadogInitializerImpl(
            application,
            buildConfigProvider,
            deviceInfoProvider,
            playServicesAvailabilityChecker
        )
    }
}
