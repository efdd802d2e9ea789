/*
 * Holds the metadata keys under which a link's action and source are recorded.
 */
package com.soldevik.guestapp.features.home.navigation.analytics

enum class DeepLinkProperties(val title: String) {
    ACTION("action"),
    SOURCE("source")
}
