/*
 * Resolves one suspended upload batch from the callbacks of all its transfers. It counts down
 * completions and resumes with COMPLETED on the last one, or resumes with FAILED on the first
 * failure, cancellation or error.
 */
package com.soldevik.aws.transfermanager

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.soldevik.logger.GALegacyLogger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class S3TransfersListener(
    private val continuation: CancellableContinuation<S3TransferState>,
    files: Int
) : TransferListener {

    /**
     * Number of transfers still pending. A COMPLETED seen at 1 resumes without decrementing: three
     * files go 3, 2, 1, and the batch resumes on the third completion.
     */
    private var numOfFiles: Int = files

    init {
        // Zero files produce no callbacks, so the batch completes as soon as the listener is
        // constructed.
        if (files == 0) {
            resumeOnSuccess()
        }
    }

    override fun onStateChanged(id: Int, state: TransferState) {
        when {
            state == TransferState.COMPLETED && numOfFiles > 1 -> decrementNumOfTransferringFiles()
            state == TransferState.COMPLETED && numOfFiles == 1 -> resumeOnSuccess()
            state == TransferState.FAILED || state == TransferState.CANCELED -> resumeOnFailure()
        }
    }

    private fun decrementNumOfTransferringFiles() {
        numOfFiles--
    }

    private fun resumeOnFailure() {
        // The isActive check turns any callback that arrives after the first resume, or after
        // cancellation, into a no-op.
        if (continuation.isActive) continuation.resume(S3TransferState.FAILED)
    }

    private fun resumeOnSuccess() {
        if (continuation.isActive) continuation.resume(S3TransferState.COMPLETED)
    }

    override fun onError(id: Int, ex: Exception) {
        GALegacyLogger.e(S3TransferException(id, ex))
        resumeOnFailure()
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}
}
