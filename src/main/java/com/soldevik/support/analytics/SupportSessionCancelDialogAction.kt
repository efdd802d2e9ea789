package com.soldevik.support.analytics

/**
 * Answers for the session cancel dialog, kept as the strings yes and no.
 */
enum class SupportSessionCancelDialogAction(val title: String) {
    YES("yes"),
    NO("no")
}
