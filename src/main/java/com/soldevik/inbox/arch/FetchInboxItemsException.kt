/*
 * Exception carrying a message and optional cause for inbox fetch failures.
 */
package com.soldevik.inbox.arch

data class FetchInboxItemsException(
    override val message: String,
    override val cause: Throwable? = null
) : Exception()
