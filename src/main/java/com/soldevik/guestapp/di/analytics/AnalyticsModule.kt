/*
 * Builds the one app-wide AnalyticsTracker that Dagger injects: a composite over a list of
 * trackers fixed when it is first provided.
 */
package com.soldevik.guestapp.di.analytics

import android.app.Application
import com.soldevik.buildconfigprovider.BuildConfigBooleanFieldKey
import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.core.analytics.CompositeAnalyticsTracker
import com.soldevik.guestapp.core.analytics.crashlytics.CrashlyticsAnalyticsTracker
import com.soldevik.guestapp.core.analytics.debug.DebugAnalyticsTracker
import com.soldevik.guestapp.core.analytics.firebase.FirebaseAnalyticsTracker
import com.soldevik.guestapp.core.platform.cache.Cache

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object AnalyticsModule {

    /**
     * Every event goes to Firebase and Crashlytics, and debug builds also log it.
     */
    @Singleton
    @Provides
    fun provideAnalyticsTracker(
        application: Application,
        buildConfigProvider: BuildConfigProvider,
        cache: Cache,
    ): AnalyticsTracker {
        val trackers = listOf(FirebaseAnalyticsTracker(application), CrashlyticsAnalyticsTracker)
        // The debug flag is read only here; since the result is a singleton, the tracker list does
        // not change for the component's lifetime.
        val debugTrackers = if (buildConfigProvider[BuildConfigBooleanFieldKey.IsDebug]) {
            listOf(DebugAnalyticsTracker())
        } else {
            emptyList()
        }
        // Order is Firebase, Crashlytics, then the debug tracker if any, so a release build gets
        // two trackers and a debug build three; the composite receives the cache.
        return CompositeAnalyticsTracker(trackers + debugTrackers, cache)
    }
}
