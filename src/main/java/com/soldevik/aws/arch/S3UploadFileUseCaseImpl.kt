/*
 * Uploads the file at params.path through S3TransferManager under uniqueFilename, then maps the
 * transfer's final state to an outcome: COMPLETED returns normally and FAILED throws
 * S3UploadFileException with that key.
 */
package com.soldevik.aws.arch

import com.soldevik.aws.transfermanager.S3TransferManager
import com.soldevik.aws.transfermanager.S3TransferState
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import java.io.File

class S3UploadFileUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val s3TransferManager: S3TransferManager,
) : BaseNoResultUseCase<S3UploadFileUseCase.Params>(), S3UploadFileUseCase {

    override val dispatcher: CoroutineDispatcher get() {
        return appCoroutineDispatchers.io
    }

    override suspend fun run(params: S3UploadFileUseCase.Params) {
        val uploadResult = s3TransferManager.upload(params.uniqueFilename, File(params.path))
        // With no else branch in this when expression, the compiler requires every S3TransferState
        // case to be handled here.
        return when (uploadResult) {
            S3TransferState.COMPLETED -> Unit
            S3TransferState.FAILED -> throw S3UploadFileUseCase.S3UploadFileException(params.uniqueFilename)
        }
    }
}
