/*
 * Backoff choice for scheduled work: none, or linear or exponential, each holding a delay and its
 * time unit.
 */
package com.soldevik.synchronization

import java.util.concurrent.TimeUnit

sealed class BackOffCriteria {
    data object None : BackOffCriteria()
    data class Linear(val backoffDelay: Long, val timeUnit: TimeUnit) : BackOffCriteria()
    data class Exponential(val backoffDelay: Long, val timeUnit: TimeUnit) : BackOffCriteria()
}
