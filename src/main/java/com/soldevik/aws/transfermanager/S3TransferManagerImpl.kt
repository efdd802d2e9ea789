/*
 * Uploads files to S3 through the AWS TransferUtility and suspends until one shared
 * S3TransfersListener resolves the whole batch as completed or failed. Each key is prefixed with
 * the configured upload path and stored in the configured bucket. The single-file overload wraps
 * its pair into a one-entry map and uses the same path.
 */
package com.soldevik.aws.transfermanager

import android.app.Application
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.soldevik.aws.arch.GetS3ConfigurationUseCase
import com.soldevik.interactor.Failure
import com.soldevik.logger.GALegacyLogger
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine

class S3TransferManagerImpl(
    application: Application,
    client: AmazonS3Client,
    private val getS3ConfigurationUseCase: GetS3ConfigurationUseCase
) : S3TransferManager {

    private var transferUtility: TransferUtility = TransferUtility.builder()
        .s3Client(client)
        .context(application)
        .build()

    override suspend fun upload(key: String, file: File): S3TransferState =
        upload(files = mapOf(key to file))

    /**
     * Uploads each of [files] to AWS S3 under its key.
     * Returns [S3TransferState.COMPLETED] or [S3TransferState.FAILED] accordingly.
     */
    override suspend fun upload(files: Map<String, File>): S3TransferState {
        // The configuration is fetched on every call. On Failure the error is logged and FAILED is
        // returned before any transfer starts.
        val result = getS3ConfigurationUseCase.invoke(Unit)
        if (result is Failure) {
            GALegacyLogger.e(result.throwable)
            return S3TransferState.FAILED
        }
        val s3Configuration = result.get()!!
        val observers = mutableListOf<TransferObserver>()
        // An empty map resumes with COMPLETED inside the listener's init, so the loop below starts
        // nothing.
        return try { suspendCancellableCoroutine { continuation ->
            val transferListener: S3TransfersListener =
                S3TransfersListener(
                    continuation = continuation,
                    files = files.size
                )
            for ((key, file) in files) {
                // The key is appended to the path with no separator added: path uploads/ with key
                // a.jpg gives uploads/a.jpg.
                val observer = transferUtility
                    .upload(
                        s3Configuration.fileUploadBucketName,
                        s3Configuration.fileUploadPath + key,
                        file
                    )
                observers.add(observer)
                observer.setTransferListener(transferListener)
            }
            // If the awaiting coroutine is cancelled, every transfer started so far is cancelled
            // by its id.
            continuation.invokeOnCancellation {
                observers.forEach { transferUtility.cancel(it.id) }
            }
        }
        } finally {
            // Runs after success, failure or cancellation and releases the shared listener from
            // every started observer.
            observers.forEach { it.cleanTransferListener() }
        }
    }
}
