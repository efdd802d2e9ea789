/*
 * Builds a test double for MeasureFormatter. formatSuccessfully or formatFailure sets a
 * StatefulMock state, and build returns a formatter that ignores its arguments and answers from
 * that state.
 */
package com.soldevik.locale.measure

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeMeasureFormatterBuilder {

    private var format: StatefulMock<String> = StatefulMock.Fallback()

    fun formatSuccessfully(format: String) = apply {
        this.format = StatefulMock.WithValue(format)
    }

    fun formatFailure(exception: Exception = TestException()) = apply {
        this.format = StatefulMock.Fallback(exception)
    }

    fun build(): MeasureFormatter = object : MeasureFormatter {
        override fun format(number: Number, measureFormatWidth: MeasureFormatWidth, measureUnit: MeasureUnit): String {
            // Reads the builder's field on every call, so changing the state after build also
            // changes what formatters already built return.
            return this@FakeMeasureFormatterBuilder.format.getUnbundled()
        }
    }
}
