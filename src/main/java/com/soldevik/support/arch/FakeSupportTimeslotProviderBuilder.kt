/*
 * Builds a test SupportTimeslotProvider whose getTimeslots returns a configured list or throws a
 * configured exception. Each chainable setter replaces the single stored mock. The built provider
 * reads that field on every call, so reconfiguring the builder after build still changes its
 * answers.
 */
package com.soldevik.support.arch

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeSupportTimeslotProviderBuilder {

    private var getTimeslots: StatefulMock<out List<String>> = StatefulMock.Fallback()

    fun getTimeslotsSuccessfully(getTimeslots: List<String>): FakeSupportTimeslotProviderBuilder {
        this.getTimeslots = StatefulMock.WithValue(getTimeslots)
        return this
    }

    fun getTimeslotsFailure(exception: Exception = TestException()): FakeSupportTimeslotProviderBuilder {
        this.getTimeslots = StatefulMock.Fallback(exception)
        return this
    }

    fun build(): SupportTimeslotProvider {
        return object : SupportTimeslotProvider {
            override fun getTimeslots(): List<String> = this@FakeSupportTimeslotProviderBuilder.getTimeslots.getUnbundled()
        }
    }
}
