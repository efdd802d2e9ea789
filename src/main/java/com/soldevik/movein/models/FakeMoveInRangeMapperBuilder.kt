/*
 * Builds a test MoveInRangeMapper whose result is set up in advance. Tests first call one of the
 * set-up methods and then build.
 */
package com.soldevik.movein.models

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import org.threeten.bp.ZonedDateTime
import java.util.TimeZone

class FakeMoveInRangeMapperBuilder {
    /**
     * Starts as Fallback with no exception until a set-up method replaces it.
     */
    private var map: StatefulMock<out TextResource> = StatefulMock.Fallback()

    fun mapSuccessfully(map: TextResource): FakeMoveInRangeMapperBuilder {
        this.map = StatefulMock.WithValue(map)
        return this
    }

    /**
     * With no argument, the exception stored is a fresh TestException.
     */
    fun mapFailure(exception: Exception = TestException()): FakeMoveInRangeMapperBuilder {
        this.map = StatefulMock.Fallback(exception)
        return this
    }

    fun build(): MoveInRangeMapper {
        return object : MoveInRangeMapper {
            /**
             * Ignores every argument. It reads the builder's map field at call time, so a set-up
             * call made after build still changes what the mapper returns.
             */
            override fun map(
                closedRangePlaceholder: Int,
                openRangePlaceholder: Int,
                noRangePlaceholder: Int,
                isSelfCheckIn: Boolean,
                selectedDateStart: ZonedDateTime,
                selectedDateEnd: ZonedDateTime?,
                propertyTimeZone: TimeZone
            ) = map.getUnbundled()

        }
    }
}
