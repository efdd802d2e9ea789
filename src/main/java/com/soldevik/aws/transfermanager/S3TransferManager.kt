/*
 * Contract for uploading one file or a key-to-file map, reporting one overall outcome.
 */
package com.soldevik.aws.transfermanager

import java.io.File

interface S3TransferManager {
    suspend fun upload(key: String, file: File): S3TransferState
    suspend fun upload(files: Map<String, File>): S3TransferState
}
