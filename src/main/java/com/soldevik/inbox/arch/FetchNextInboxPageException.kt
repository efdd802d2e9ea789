/*
 * Exception carrying a message and optional cause for next-page fetch failures.
 */
package com.soldevik.inbox.arch

data class FetchNextInboxPageException(
    override val message: String,
    override val cause: Throwable? = null
) : Exception()
