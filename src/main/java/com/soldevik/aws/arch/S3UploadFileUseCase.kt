/*
 * Contract for uploading a local file to S3, reporting a failed upload by throwing
 * S3UploadFileException.
 */
package com.soldevik.aws.arch

import com.soldevik.interactor.NoResultUseCase

/**
 * Upload a File to Aws S3
 *
 */
interface S3UploadFileUseCase : NoResultUseCase<S3UploadFileUseCase.Params> {
    /**
     * path is the local file to read, and uniqueFilename is the S3 object key.
     */
    data class Params(
        val uniqueFilename: String,
        val path: String,
    )

    data class S3UploadFileException(
        val uniqueFilename: String,
        override val message: String? = "Failed to upload file with key $uniqueFilename to S3",
    ) : Exception(message)
}
