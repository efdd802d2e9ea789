/*
 * Exception carrying the id of a failed transfer, with a default message naming that id.
 */
package com.soldevik.aws.transfermanager

data class S3TransferException(
    val id: Int,
    override val cause: Throwable?,
    override val message: String? = "Transfer with id: $id failed"
) : Exception(message)
