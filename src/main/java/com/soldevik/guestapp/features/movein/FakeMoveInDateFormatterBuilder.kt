/*
 * Test builder for a move-in date formatter stub whose format call ignores the move-in and time
 * zone it receives and returns whatever the configured StatefulMock yields.
 */
package com.soldevik.guestapp.features.movein

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import com.soldevik.movein.models.MoveIn

import java.util.TimeZone

internal class FakeMoveInDateFormatterBuilder {

    /**
     * Starts as a Fallback with no exception until formatSuccessfully or formatFailure replaces
     * it; the built stub reads this field on every call, so changing it later also changes
     * formatters that were built earlier.
     */
    private var format: StatefulMock<out TextResource> = StatefulMock.Fallback()

    fun formatSuccessfully(format: TextResource) = apply {
        this.format = StatefulMock.WithValue(format)
    }

    fun formatFailure(exception: Exception = TestException()) = apply {
        this.format = StatefulMock.Fallback(exception)
    }

    fun build(): MoveInDateFormatter {
        return object : MoveInDateFormatter {

            override fun format(moveIn: MoveIn, propertyTimeZone: TimeZone): TextResource {
                return format.getUnbundled()
            }

        }
    }

}
