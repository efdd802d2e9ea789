/*
 * Event names for MoreEvent; MORE gives the name "more".
 */
package com.soldevik.guestapp.features.home.more.analytics

enum class MoreEventTitle(val value: String) {
  MORE("more")
}
