/*
 * Builds a fake DeviceDateTimeInfoProvider for tests: chained setters store a StatefulMock per
 * member, and the built object answers each call through getUnbundled.
 */
package com.soldevik.locale.datetime

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeDeviceDateTimeInfoProviderBuilder {

    /**
     * Holds Fallback until a setter replaces it; the last setter called wins.
     */
    private var getPatternFor: StatefulMock<String> = StatefulMock.Fallback()

    private var hasUser24HourFormat: StatefulMock<Boolean> = StatefulMock.Fallback()

    fun getPatternForSuccessfully(getPatternFor: String) = apply {
        this.getPatternFor = StatefulMock.WithValue(getPatternFor)
    }

    fun getPatternForFailure(exception: Exception = TestException()) = apply {
        this.getPatternFor = StatefulMock.Fallback(exception)
    }

    fun hasUser24HourFormatSuccessfully(hasUser24HourFormat: Boolean) = apply {
        this.hasUser24HourFormat = StatefulMock.WithValue(hasUser24HourFormat)
    }

    fun hasUser24HourFormatFailure(exception: Exception = TestException()) = apply {
        this.hasUser24HourFormat = StatefulMock.Fallback(exception)
    }

    fun build(): DeviceDateTimeInfoProvider {
        return object : DeviceDateTimeInfoProvider {

            override fun getPatternFor(skeleton: String): String {
                // Reads the builder field at call time, so later setter calls still affect this
                // fake; the skeleton is ignored.
                return this@FakeDeviceDateTimeInfoProviderBuilder.getPatternFor.getUnbundled()
            }

            /**
             * Same live read of the builder field, on every property access.
             */
            override val hasUser24HourFormat: Boolean
                get() = this@FakeDeviceDateTimeInfoProviderBuilder.hasUser24HourFormat.getUnbundled()
        }
    }
}
