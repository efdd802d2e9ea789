/*
 * Fetch failure error whose message and cause override Exception's own properties.
 */
package com.soldevik.extensibility.arch

data class FetchExtensibilityException(
    override val message: String,
    override val cause: Throwable? = null
) : Exception()
