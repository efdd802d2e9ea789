/*
 * Dagger module that exposes Downloader as the DownloaderImp object.
 */
package com.soldevik.guestapp.di.downloader

import com.soldevik.guestapp.core.downloader.Downloader
import com.soldevik.guestapp.core.downloader.DownloaderImp

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object DownloaderModule {

    @Provides
    @Singleton
    fun providesDownloader(): Downloader {
        // DownloaderImp is an object, so every consumer shares this one instance.
        return DownloaderImp
    }
}
