/*
 * Binds BgListFormatter to its implementation, built from the application, the Android version
 * provider and the locale provider.
 */
package com.soldevik.guestapp.di.listformatter

import android.app.Application
import com.soldevik.androidversionprovider.AndroidVersionProvider
import com.soldevik.listformatter.BgListFormatter
import com.soldevik.listformatter.BgListFormatterImpl
import com.soldevik.localeprovider.LocaleProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Contains Dependency Injection configuration for ListFormatter.
 */
@Module
object ListFormatterModule {

    @Provides
    @Singleton
    fun provideBgListFormatter(
        application: Application,
        androidVersionProvider: AndroidVersionProvider,
        localeProvider: LocaleProvider
    ): BgListFormatter {
        // Scoped as a singleton, so every injection point gets this same formatter instance within
        // the component.
        return BgListFormatterImpl(
            application,
            androidVersionProvider,
            localeProvider
        )
    }
}
