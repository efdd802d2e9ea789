/*
 * Session action values; choice_tapped is the only one defined here.
 */
package com.soldevik.support.analytics

enum class SupportSessionAction(val title: String) {
    CHOICE_TAPPED("choice_tapped")
}
