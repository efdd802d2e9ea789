/*
 * Origin of a next request: the view pager reporting a page position, or the next button.
 */
package com.soldevik.login.walkthrough.arch.viewmodel

sealed class NextIntentSource {
    data class ViewPager(val pagePosition: Int) : NextIntentSource()
    data object Button : NextIntentSource()
}
