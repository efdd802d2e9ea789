/*
 * Holds the one action value, tap_to_retry, for this failed follow-up event.
 */
package com.soldevik.support.analytics

enum class SupportFollowUpFailedAction(val title: String) {
    TAP_TO_RETRY("tap_to_retry")
}
