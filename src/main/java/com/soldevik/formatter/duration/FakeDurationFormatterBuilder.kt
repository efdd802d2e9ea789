/*
 * Test builder for a DurationFormatter whose format ignores its input and returns the unbundled
 * value of the last configured StatefulMock. Built objects read the builder's field on each call,
 * so later setup still applies.
 */
package com.soldevik.formatter.duration

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.unbundled

class FakeDurationFormatterBuilder {

  private var format: StatefulMock<String> = StatefulMock.Fallback()

  fun formatSuccessfully(format: String): FakeDurationFormatterBuilder {
    this.format = StatefulMock.WithValue(format)
    return this
  }

  fun formatFailure(exception: Exception = TestException()): FakeDurationFormatterBuilder {
    this.format = StatefulMock.Fallback(exception)
    return this
  }

  fun build(): DurationFormatter =
      object : DurationFormatter {

        override fun format(totalSeconds: Int) = format.unbundled
      }
}
