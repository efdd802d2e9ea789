/*
 * Metadata keys for MoreEvent; ACTION keys the tapped action.
 */
package com.soldevik.guestapp.features.home.more.analytics

enum class MoreEventProperties(val value: String) {
  ACTION("action")
}
