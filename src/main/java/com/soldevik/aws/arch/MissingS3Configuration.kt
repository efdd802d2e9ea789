/*
 * Failure cause used when no AWS configuration is stored locally.
 */
package com.soldevik.aws.arch

data class MissingS3Configuration(
    override val message: String? = "S3 configuration is missing",
) : Exception(message)
