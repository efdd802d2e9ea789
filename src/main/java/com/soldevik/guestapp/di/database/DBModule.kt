/*
 * Supplies the app-wide GuestAppDatabase from GuestAppDatabaseImp.getDatabase, created once for
 * the component.
 */
package com.soldevik.guestapp.di.database

import android.app.Application
import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.database.GuestAppDatabaseImp
import com.soldevik.interactor.AppCoroutineDispatchers
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object DBModule {
    /**
     * The database receives the Application and the io dispatcher taken from
     * AppCoroutineDispatchers.
     */
    @Provides
    @Singleton
    fun provideDatabase(
        application: Application,
        appCoroutineDispatchers: AppCoroutineDispatchers,
    ): GuestAppDatabase =
        GuestAppDatabaseImp.getDatabase(
            application,
            appCoroutineDispatchers.io
        )
}
