/*
 * Lists the kinds of developer values the view model gathers; each constant holds the string
 * resource id used as its title.
 */
package com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel

import com.soldevik.guestapp.R

enum class DevItemType(val title: Int) {
    RESERVATION_ID(R.string.dev_tools_reservation_id),
    BOOKING_CODE(R.string.dev_tools_booking_code),
    NOTIFICATION_TOKEN(R.string.dev_tools_notification_token),
    USER_ID(R.string.dev_tools_user_id),
    PROPERTY_CODE(R.string.dev_tools_property_code),
    FORMATS(R.string.dev_tools_formats),
}
