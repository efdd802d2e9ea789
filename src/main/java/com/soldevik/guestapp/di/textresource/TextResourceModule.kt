/*
 * Binds TextResourceProvider to a TextResourceProviderImp built from the Application, so the
 * Singleton-scoped component hands one shared instance to every injection point.
 */
package com.soldevik.guestapp.di.textresource

import android.app.Application
import com.soldevik.textresource.TextResourceProvider
import com.soldevik.textresource.TextResourceProviderImp
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object TextResourceModule {

    @Provides
    @Singleton
    fun provideTextResourceProvider(application: Application): TextResourceProvider {
        return TextResourceProviderImp(application)
    }
}
