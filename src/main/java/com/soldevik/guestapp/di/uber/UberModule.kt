/*
 * Provides one shared UberNavigatorImpl for UberNavigator, with BuildConfigProvider as its sole
 * injected input.
 */
package com.soldevik.guestapp.di.uber

import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.uber.ui.navigation.UberNavigator
import com.soldevik.uber.ui.navigation.UberNavigatorImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object UberModule {

    @Provides
    @Singleton
    fun provideUberNavigator(
        buildConfigProvider: BuildConfigProvider,
    ): UberNavigator {
        return UberNavigatorImpl(
            buildConfigProvider,
        )
    }
}
