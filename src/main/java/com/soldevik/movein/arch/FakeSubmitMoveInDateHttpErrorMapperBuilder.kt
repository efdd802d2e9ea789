/*
 * Test double for SubmitMoveInDateHttpErrorMapper: mapSuccessfully or mapFailure replaces the
 * stored StatefulMock, and the mapper returned by build reads that mock when map is called.
 */
package com.soldevik.movein.arch

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled
import com.soldevik.httpclient.ResponseError
import com.soldevik.movein.models.SubmitMoveInDateError

internal class FakeSubmitMoveInDateHttpErrorMapperBuilder {
    private var map: StatefulMock<SubmitMoveInDateError> =
        StatefulMock.Fallback()

    fun mapSuccessfully(map: SubmitMoveInDateError) = apply {
        this.map = StatefulMock.WithValue(value = map)
    }

    fun mapFailure(exception: Exception = TestException()) = apply {
        this.map = StatefulMock.Fallback(exception = exception)
    }

    fun build(): SubmitMoveInDateHttpErrorMapper =
        object : SubmitMoveInDateHttpErrorMapper {
            // Ignores httpCode and errorCodes and reads the builder's current mock, so configuring
            // after build still changes the outcome.
            override fun map(
                httpCode: Int,
                errorCodes: List<ResponseError>,
            ): SubmitMoveInDateError = map.unbundled
        }
}
