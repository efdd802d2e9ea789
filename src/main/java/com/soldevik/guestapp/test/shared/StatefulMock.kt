/*
 * Holds either a stubbed value or an exception for fakes to return.
 */
package com.soldevik.guestapp.test.shared

internal sealed class StatefulMock<out T> {
    data class WithValue<out T>(val value: T) : StatefulMock<T>()
    data class Fallback(val exception: Exception = TestException()) : StatefulMock<Nothing>()
}
