/*
 * Pairs each MoreItemType with the string resource for its title. The moreItemResources extension
 * looks entries up by type, so each type should appear once.
 */
package com.soldevik.guestapp.features.home.more

import androidx.annotation.StringRes
import com.soldevik.guestapp.R

enum class MoreItemResources(val moreItemType: MoreItemType, @StringRes val titleId: Int) {
  /**
   * Entry name differs from its type, MY_BOOKINGS.
   */
  MY_PROPERTIES(MoreItemType.MY_BOOKINGS, R.string.more_my_bookings_title),
  TERMS_AND_CONDITIONS(MoreItemType.TERMS_AND_CONDITIONS, R.string.more_terms_and_conditions_title),
  ABOUT(MoreItemType.ABOUT, R.string.more_about_title),
  DEV_TOOLS(MoreItemType.DEV_TOOLS, R.string.more_devtools),
  /**
   * Carries 0 instead of a string resource id.
   */
  LATEST_APP_VERSION(MoreItemType.LATEST_APP_VERSION, 0),
  UPDATE_APP_VERSION(MoreItemType.UPDATE_APP_VERSION, R.string.more_app_version_title),
  LOGOUT(MoreItemType.LOGOUT, R.string.more_log_out_title),
  LANGUAGE(MoreItemType.LANGUAGE, R.string.more_language_item)
}
