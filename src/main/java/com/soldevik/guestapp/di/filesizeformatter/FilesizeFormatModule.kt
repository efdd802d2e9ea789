/*
 * Supplies Dagger with the FilesizeFormatter, an AndroidFilesizeFormatter built from the
 * Application; @Singleton makes its injection points within the component share that one instance.
 */
package com.soldevik.guestapp.di.filesizeformatter

import android.app.Application
import com.soldevik.guestapp.core.formatter.filesize.AndroidFilesizeFormatter
import com.soldevik.guestapp.core.formatter.filesize.FilesizeFormatter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object FilesizeFormatModule {

    @Singleton
    @Provides
    fun provideFilesizeFormatter(application: Application): FilesizeFormatter {
        return AndroidFilesizeFormatter(application)
    }
}
