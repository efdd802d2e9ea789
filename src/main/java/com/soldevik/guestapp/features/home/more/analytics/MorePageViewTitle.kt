/*
 * Screen titles for page-view tracking; MORE reports "More".
 */
package com.soldevik.guestapp.features.home.more.analytics

enum class MorePageViewTitle(val screenTitle: String) {
  MORE("More")
}
