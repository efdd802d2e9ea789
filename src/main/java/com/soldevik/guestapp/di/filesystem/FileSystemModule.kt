/*
 * Dagger module that provides file services. FileSystemImp is a singleton built from the
 * Application, the file size and date formatters, a current zoned date-time provider and the build
 * config provider. FileURIProvider is bound to the BGFileURIProvider object. Neither binding
 * depends on the other.
 */
package com.soldevik.guestapp.di.filesystem

import android.app.Application

import com.soldevik.buildconfigprovider.BuildConfigProvider
import com.soldevik.filesystem.BGFileURIProvider
import com.soldevik.filesystem.FileSystem
import com.soldevik.filesystem.FileSystemImp
import com.soldevik.filesystem.FileURIProvider
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider
import com.soldevik.guestapp.core.formatter.date.DateFormatter
import com.soldevik.guestapp.core.formatter.filesize.FilesizeFormatter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object FileSystemModule {

    @Provides
    @Singleton
    fun provideFileSystem(
        application: Application,
        filesizeFormatter: FilesizeFormatter,
        currentZonedDateTimeProvider: CurrentZonedDateTimeProvider,
        dateFormatter: DateFormatter,
        buildConfigProvider: BuildConfigProvider
    ): FileSystem {
        // The arguments are passed positionally in the order of FileSystemImp's constructor.
        return FileSystemImp(
            application,
            filesizeFormatter,
            currentZonedDateTimeProvider,
            dateFormatter,
            buildConfigProvider
        )
    }

    @Provides
    @Singleton
    fun providesFileURIProvider(): FileURIProvider = BGFileURIProvider
}
