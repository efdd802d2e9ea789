/*
 * Dagger module that supplies two file picker dependencies. The first is an analytics tracker that
 * wraps the app's AnalyticsTracker, and the second is the navigator, FilePickerNavigatorImpl.
 */
package com.soldevik.guestapp.di.filepicker

import com.soldevik.filepicker.analytics.FilePickerAnalyticsTracker
import com.soldevik.filepicker.navigator.FilePickerNavigator
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.guestapp.core.filepicker.FilePickerNavigatorImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Dagger module providing the file picker dependencies.
 */
@Module
object FilePickerModule {

    @Provides
    @Singleton
    fun providesFilePickerAnalyticsTracker(
        analyticsTracker: AnalyticsTracker
    ): FilePickerAnalyticsTracker {
        // The injected AnalyticsTracker is wrapped, so file picker events go through whatever
        // AnalyticsTracker is bound.
        return FilePickerAnalyticsTracker(analyticsTracker)
    }

    @Provides
    @Singleton
    fun providesFilePickerNavigator(): FilePickerNavigator =
        FilePickerNavigatorImpl()
}
