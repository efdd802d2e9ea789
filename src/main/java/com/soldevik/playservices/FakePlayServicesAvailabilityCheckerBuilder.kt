/*
 * Builds a test double for the Play services check, configured through chained calls that each
 * return the builder.
 */
package com.soldevik.playservices

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakePlayServicesAvailabilityCheckerBuilder {
    private var isPlayServicesAvailable: StatefulMock<Boolean> = StatefulMock.Fallback()

    fun isPlayServicesAvailableSuccessfully(isPlayServicesAvailable: Boolean) = apply {
        this.isPlayServicesAvailable = StatefulMock.WithValue(isPlayServicesAvailable)
    }

    fun isPlayServicesAvailableFailure(exception: Exception = TestException()) = apply {
        this.isPlayServicesAvailable = StatefulMock.Fallback(exception)
    }

    /**
     * The returned object reads the builder's field on every call, so configuration changed after
     * build still takes effect.
     */
    fun build() = object : PlayServicesAvailabilityChecker {
        override fun isPlayServicesAvailable() = isPlayServicesAvailable.getUnbundled()
    }
}
