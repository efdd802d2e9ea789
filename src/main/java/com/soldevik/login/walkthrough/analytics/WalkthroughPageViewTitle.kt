/*
 * Page view title strings for the two walkthrough screens, each held in title.
 */
package com.soldevik.login.walkthrough.analytics

enum class WalkthroughPageViewTitle(val title: String) {
    BEGIN_WALKTHROUGH("Begin Walkthrough"),
    WALKTHROUGH("Walkthrough")
}
