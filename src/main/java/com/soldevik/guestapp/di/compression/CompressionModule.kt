/*
 * Wires the photo and video compression pipeline. CompressionManager receives both use cases, and
 * each use case gets the shared FileSystem and FrameDimensionsCalculator plus its own compressor.
 * Photo compression is given the app-wide AppCoroutineDispatchers, while video compression gets a
 * dedicated single-thread dispatcher built in its provider. Every binding is a component-wide
 * singleton, so the manager, calculator and use cases are each created once and reused.
 */
package com.soldevik.guestapp.di.compression

import com.soldevik.compression.CompressionManager
import com.soldevik.compression.CompressionManagerImpl
import com.soldevik.compression.photo.PhotoCompressor
import com.soldevik.compression.photo.PhotoCompressorImp
import com.soldevik.compression.photo.arch.CompressPhotoUseCase
import com.soldevik.compression.photo.arch.CompressPhotoUseCaseImpl
import com.soldevik.compression.video.FFMpegVideoCompressor
import com.soldevik.compression.video.VideoCompressor
import com.soldevik.compression.video.arch.CompressVideoUseCase
import com.soldevik.compression.video.arch.CompressVideoUseCaseImpl
import com.soldevik.filesystem.FileSystem
import com.soldevik.framecalculator.FrameDimensionsCalculator
import com.soldevik.framecalculator.FrameDimensionsCalculatorImp
import com.soldevik.interactor.AppCoroutineDispatchers

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executors

import javax.inject.Singleton

import kotlinx.coroutines.asCoroutineDispatcher

@Module
object CompressionModule {

    @Singleton
    @Provides
    fun provideCompressionManager(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        fileSystem: FileSystem,
        compressPhotoUseCase: CompressPhotoUseCase,
        compressVideoUseCase: CompressVideoUseCase
    ): CompressionManager {
        // The manager reaches photo and video compression only through the two use cases supplied
        // here, so changing those bindings changes what it runs.
        return CompressionManagerImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            fileSystem = fileSystem,
            compressPhotoUseCase = compressPhotoUseCase,
            compressVideoUseCase = compressVideoUseCase
        )
    }

    @Singleton
    @Provides
    fun provideFrameDimensionsCalculator(): FrameDimensionsCalculator {
        // A single calculator instance is shared by the photo and video use cases.
        return FrameDimensionsCalculatorImp()
    }

    @Singleton
    @Provides
    fun providePhotoCompressor(): PhotoCompressor {
        return PhotoCompressorImp()
    }

    @Singleton
    @Provides
    fun provideVideoCompressor(): VideoCompressor {
        return FFMpegVideoCompressor(false)
    }

    @Singleton
    @Provides
    fun provideCompressPhotoUseCase(
        appCoroutineDispatchers: AppCoroutineDispatchers,
        fileSystem: FileSystem,
        compressor: PhotoCompressor,
        frameDimensionsCalculator: FrameDimensionsCalculator
    ): CompressPhotoUseCase {
        // Photo compression receives the app-wide dispatchers. The video use case is instead
        // handed one fixed dispatcher.
        return CompressPhotoUseCaseImpl(
            appCoroutineDispatchers = appCoroutineDispatchers,
            fileSystem = fileSystem,
            compressor = compressor,
            dimensionsCalculator = frameDimensionsCalculator
        )
    }

    @Singleton
    @Provides
    fun provideCompressVideoUseCase(
        fileSystem: FileSystem,
        frameDimensionsCalculator: FrameDimensionsCalculator
    ): CompressVideoUseCase {
        // A pool of exactly one thread makes video compression jobs dispatched here run one after
        // another, never in parallel, and off the shared app dispatchers. Because the use case is
        // @Singleton, this pool is created only once.
        val videoCompressorService = Executors.newFixedThreadPool(1)
        val dispatcher = videoCompressorService.asCoroutineDispatcher()
        // Calling the provider method directly builds a fresh FFMpegVideoCompressor here. That
        // instance is separate from the one Dagger supplies for VideoCompressor elsewhere.
        val compressor = provideVideoCompressor()

        return CompressVideoUseCaseImpl(
            coroutineDispatcher = dispatcher,
            fileSystem = fileSystem,
            compressor = compressor,
            dimensionsCalculator = frameDimensionsCalculator

        )
    }
}
