/*
 * Holds the single action sent with self_extension_review_error events by
 * trackPriceBreakdownTryAgainEvent.
 */
package com.soldevik.selfextension.analytics

enum class SelfExtensionReviewErrorAction(val title: String) {
    TRY_AGAIN("try_again"),
}
