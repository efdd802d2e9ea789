/*
 * Builds a fake CleaningBoundsCalculator for tests. Each configuring method swaps one of two
 * stored StatefulMock values and returns the builder, so calls can be chained. build yields a
 * calculator whose two methods ignore every argument and answer from the matching mock through
 * unbundled. Both mocks start as an argument-free Fallback, and the last call made for a method
 * wins.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import com.soldevik.support.cleaning.models.CleaningConfiguration
import com.soldevik.support.cleaning.models.CleaningConfigurationDetails
import java.util.TimeZone
import org.threeten.bp.ZonedDateTime

internal class FakeCleaningBoundsCalculatorBuilder {
    private var computeBounds: StatefulMock<CleaningBounds> = StatefulMock.Fallback()
    private var checkIfValidCleaningDaysExists: StatefulMock<Boolean> = StatefulMock.Fallback()

    fun computeBoundsSuccessfully(
        computeBounds: CleaningBounds
    ) = apply {
        this.computeBounds = StatefulMock.WithValue(computeBounds)
    }

    fun checkIfValidCleaningDaysExistsSuccessfully(
        checkIfValidCleaningDaysExists: Boolean
    ) = apply {
        this.checkIfValidCleaningDaysExists = StatefulMock.WithValue(checkIfValidCleaningDaysExists)
    }

    /**
     * The default lets a test set a failure without naming an exception; the exception is wrapped
     * in Fallback and replaces any earlier success value.
     */
    fun computeBoundsFailure(exception: Exception = TestException()) = apply {
        computeBounds = StatefulMock.Fallback(exception)
    }

    fun checkIfValidCleaningDaysExistsFailure(exception: Exception = TestException()) = apply {
        checkIfValidCleaningDaysExists = StatefulMock.Fallback(exception)
    }

    /**
     * The object reads the builder's fields when called, not when built, so reconfiguring the
     * builder later still changes what this calculator returns.
     */
    fun build() = object : CleaningBoundsCalculator {
        override fun computeBounds(
            moveInDate: ZonedDateTime,
            moveOutDate: ZonedDateTime,
            propertyTimeZone: TimeZone,
            isPeriodical: Boolean,
            cleaningConfigurationDetails: CleaningConfigurationDetails
        ) = computeBounds.unbundled

        override fun checkIfValidCleaningDaysExists(
            moveInDate: ZonedDateTime,
            moveOutDate: ZonedDateTime,
            propertyTimeZone: TimeZone,
            cleaningConfiguration: CleaningConfiguration
        ) = checkIfValidCleaningDaysExists.unbundled
    }
}
