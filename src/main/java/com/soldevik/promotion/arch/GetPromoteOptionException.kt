/*
 * Exception whose message and optional cause override Throwable's own properties.
 */
package com.soldevik.promotion.arch

data class GetPromoteOptionException(
    override val message: String,
    override val cause: Throwable? = null,
) : Exception()
