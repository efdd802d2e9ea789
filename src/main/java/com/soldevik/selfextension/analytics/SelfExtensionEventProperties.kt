/*
 * Supplies the metadata keys the tracker puts into event maps.
 */
package com.soldevik.selfextension.analytics

enum class SelfExtensionEventProperties(val title: String) {
    ACTION("action"),
    INTENT("intent"),
    FUTURE_USAGE("future_usage"),
    TYPE("type"),
}
