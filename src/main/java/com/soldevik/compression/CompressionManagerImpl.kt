/*
 * Compresses photos or videos in the background and publishes each file's state through its own
 * StateFlow. compress marks the file Compressing, then launches on the IO dispatcher, picks a use
 * case by extension, and finally sets Finished. progressFlow and waitToFinish read the same shared
 * flows, created as NotStarted on first touch, so callers may subscribe before or after
 * compression starts.
 */
package com.soldevik.compression

import com.soldevik.compression.photo.arch.CompressPhotoUseCase
import com.soldevik.compression.video.arch.CompressVideoUseCase
import com.soldevik.filesystem.FileSystem
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.logger.GALegacyLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class CompressionManagerImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val fileSystem: FileSystem,
    private val compressPhotoUseCase: CompressPhotoUseCase,
    private val compressVideoUseCase: CompressVideoUseCase
) : CompressionManager, CoroutineScope, Closeable {

    /**
     * Exceptions from launched compressions land here and are only logged; callers of compress
     * never see them.
     */
    private val loggingErrorHandler = CoroutineExceptionHandler { _, exception ->
        GALegacyLogger.e(exception)
    }

    /**
     * SupervisorJob keeps one file's failure from cancelling other files' coroutines.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() +
                appCoroutineDispatchers.io +
                loggingErrorHandler

    private val trackedFiles = mutableMapOf<String, MutableStateFlow<CompressionState>>()

    override fun compress(filename: String) {
        // Set before launching so a waitToFinish called right after compress suspends, rather than
        // seeing NotStarted and returning at once.
        setFileState(filename, Compressing)
        launch {
            try {
                val file = fileSystem.getFile(filename)

                // An extension in neither set runs no use case and goes straight to Finished.
                when (file.extension) {
                    in FileSystem.VIDEO_EXTENSIONS -> {
                        compressVideoUseCase(
                            CompressVideoUseCase.Params(
                                filename = filename
                            )
                        )
                    }
                    in FileSystem.IMAGE_EXTENSIONS -> {
                        compressPhotoUseCase(
                            CompressPhotoUseCase.Params(
                                filename = filename
                            )
                        )
                    }
                }
            } finally {
                // Runs whether the use case returns, throws or is cancelled, so waiters are
                // released.
                setFileState(filename, Finished)
            }
        }
    }

    @Synchronized
    private fun setFileState(
        filename: String,
        state: CompressionState
    ) {
        val stateFlow = trackedFiles.getOrPut(filename) { MutableStateFlow(NotStarted) }
        stateFlow.value = state
    }

    @Synchronized
    override fun progressFlow(filename: String): Flow<CompressionState> {
        // Hands out the same flow that setFileState writes.
        val stateFlow = trackedFiles.getOrPut(filename) { MutableStateFlow(NotStarted) }
        return stateFlow
    }

    // Suspends until the file is no longer being compressed.
    override suspend fun waitToFinish(filename: String) {
        // Returns immediately for a file never compressed, since NotStarted is not Compressing.
        progressFlow(filename).first { it !is Compressing }
    }

    override fun close() {
        // Cancels every in-flight compression; their finally blocks still set Finished.
        coroutineContext.cancel()
    }
}
