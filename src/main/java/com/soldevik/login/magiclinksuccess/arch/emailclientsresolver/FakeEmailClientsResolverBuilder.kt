/*
 * Test double builder that sets the flag either to a fixed value or to a failure, then builds a
 * resolver whose getter reads the builder's current setting on each access, so changes made after
 * build still apply.
 */
package com.soldevik.login.magiclinksuccess.arch.emailclientsresolver

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled

class FakeEmailClientsResolverBuilder {

    /**
     * Stays a Fallback with no exception until a configuration method replaces it.
     */
    private var hasAvailableEmailClients: StatefulMock<Boolean> = StatefulMock.Fallback()

    fun hasAvailableEmailClientsSuccessfully(
        hasAvailableEmailClients: Boolean
    ) = apply {
        this.hasAvailableEmailClients = StatefulMock.WithValue(hasAvailableEmailClients)
    }

    fun hasAvailableEmailClientsFailure(
        exception: Exception = TestException()
    ) = apply {
        // Each configuration call replaces the previous setting, so the last call wins.
        hasAvailableEmailClients = StatefulMock.Fallback(exception)
    }

    fun build(): EmailClientsResolver = object : EmailClientsResolver {

        override val hasAvailableEmailClients: Boolean
            get() = this@FakeEmailClientsResolverBuilder.hasAvailableEmailClients.unbundled
    }
}
