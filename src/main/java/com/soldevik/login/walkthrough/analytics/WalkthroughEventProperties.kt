/*
 * Metadata key names for walkthrough events; SKIP_STEP keys the index of the skipped step.
 */
package com.soldevik.login.walkthrough.analytics

enum class WalkthroughEventProperties(val title: String) {
    SKIP_STEP("step")
}
