/*
 * Values sent under the "action" metadata key of a MoreEvent.
 */
package com.soldevik.guestapp.features.home.more.analytics

enum class MoreEventAction(val value: String) {
  TOC_TAPPED("toc_tapped"),
  ABOUT_TAPPED("about_tapped"),
  MY_BOOKINGS_TAPPED("my_bookings_tapped"),
  UPDATE_VERSION_TAPPED("update_version_tapped")
}
