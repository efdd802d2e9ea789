/*
 * Default exception that test fakes throw when a stub is unset.
 */
package com.soldevik.guestapp.test.shared

internal data class TestException(
    override val message: String = "Exception used for testing only",
) : Exception()
