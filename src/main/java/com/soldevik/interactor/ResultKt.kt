/*
 * Changes a Failure's type parameter by rewrapping the same throwable.
 */
package com.soldevik.interactor

fun <T> Failure<*>.conformToResultType(): Failure<T> = Failure(throwable)
