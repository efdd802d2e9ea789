/*
 * Immutable snapshot the result screen renders; propertyCode may be null.
 */
package com.soldevik.login.magiclinksuccess.arch.viewmodel

data class MagicLinkResultState(
    val userEmail: String,
    val propertyCode: String?,
    val resultType: MagicLinkResultType,
    val showOpenEmail: Boolean,
    val showLoader: Boolean
)
