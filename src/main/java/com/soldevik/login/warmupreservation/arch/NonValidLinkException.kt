/*
 * Failure value that carries the rejected link and a message naming it.
 */
package com.soldevik.login.warmupreservation.arch

data class NonValidLinkException(
    val magicLink: String,
    override val message: String = "Received magic link ($magicLink) does not match pattern.",
) : Exception()
