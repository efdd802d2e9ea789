/*
 * Metadata keys used in inbox analytics events: action and type.
 */
package com.soldevik.inbox.analytics

enum class InboxEventProperties(val value: String) {
    ACTION("action"),
    TYPE("type")
}
