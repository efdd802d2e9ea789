/*
 * Supplies one shared set of coroutine dispatchers for interactors.
 */
package com.soldevik.guestapp.di.interactor

import com.soldevik.interactor.AppCoroutineDispatchers
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

/**
 * Contains Dependency Injection configuration for interactor classes.
 */
@Module
object InteractorModule {

    /**
     * The dispatchers are passed by position in the order IO, Default, Main, so swapping them
     * would mislabel them.
     */
    @Singleton
    @Provides
    fun provideAppCoroutineDispatchers(): AppCoroutineDispatchers = AppCoroutineDispatchers(
        Dispatchers.IO,
        Dispatchers.Default,
        Dispatchers.Main
    )
}
