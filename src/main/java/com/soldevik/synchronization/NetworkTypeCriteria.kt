/*
 * App-side network requirements, mapped one-to-one onto WorkManager's NetworkType.
 */
package com.soldevik.synchronization

enum class NetworkTypeCriteria {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
