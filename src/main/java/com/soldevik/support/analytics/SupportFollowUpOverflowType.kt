/*
 * Two overflow type values, chat and cleaning, each kept as its lowercase string.
 */
package com.soldevik.support.analytics

enum class SupportFollowUpOverflowType(val title: String) {
    CHAT("chat"),
    CLEANING("cleaning")
}
