/*
 * Identifies More items; every value has one MoreItemResources entry.
 */
package com.soldevik.guestapp.features.home.more

enum class MoreItemType {
  MY_BOOKINGS,
  LANGUAGE,
  ABOUT,
  TERMS_AND_CONDITIONS,
  DEV_TOOLS,
  LATEST_APP_VERSION,
  UPDATE_APP_VERSION,
  LOGOUT
}
