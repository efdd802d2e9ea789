/*
 * Dagger module that builds one app-wide DynamicUrlCreator by handing DaliUrlCreator the display
 * density of the application and the injected UrlCreator.
 */
package com.soldevik.guestapp.di.densityurl

import android.app.Application

import com.soldevik.densityurl.DaliUrlCreator
import com.soldevik.densityurl.DynamicUrlCreator
import com.soldevik.urlcreator.UrlCreator

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object DynamicUrlCreatorModule {

    @Provides
    @Singleton
    fun provideDynamicUrlCreator(application: Application, urlCreator: UrlCreator): DynamicUrlCreator {
        // The density is passed as a value when the singleton is built, so it keeps the value that
        // was read at that time.
        return DaliUrlCreator(
            application.resources.displayMetrics.density,
            urlCreator
        )
    }
}
