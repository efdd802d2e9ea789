package com.soldevik.support.analytics

/**
 * Yes and no answers for creating a new support session, as lowercase strings.
 */
enum class SupportSessionCreateNewSession(val title: String) {
    YES("yes"),
    NO("no")
}
