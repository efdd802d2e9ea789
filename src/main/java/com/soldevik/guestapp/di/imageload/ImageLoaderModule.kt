/*
 * Dagger module binding BGImageLoader and BGImagePreLoader to Coil-based implementations.
 */
package com.soldevik.guestapp.di.imageload

import android.app.Application
import com.soldevik.guestapp.core.imageload.BGImageLoader
import com.soldevik.guestapp.core.imageload.CoilBGImageLoader
import com.soldevik.guestapp.core.imageload.preload.BGImagePreLoader
import com.soldevik.guestapp.core.imageload.preload.CoilBGImagePreLoader
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ImageLoaderModule {

    @Provides
    @Singleton
    fun provideBGImageLoader(): BGImageLoader {
        // Returned without a constructor call, so every request receives that one shared instance.
        return CoilBGImageLoader
    }

    @Provides
    @Singleton
    fun provideBGImagePreLoader(application: Application): BGImagePreLoader {
        // The preloader is built from the Application context, which outlives any single activity.
        return CoilBGImagePreLoader(application)
    }
}
