/*
 * Event name strings sent to analytics when the skip or finish button is tapped.
 */
package com.soldevik.login.walkthrough.analytics

enum class WalkthroughEventTitle(val title: String) {
    SKIP_BUTTON_TAPPED("walkthrough_skip_tapped"),
    FINISH_BUTTON_TAPPED("walkthrough_finish_tapped")
}
