/*
 * Immutable walkthrough paging state; with PAGES_COUNT 3 the final page is index 2, and
 * blockViewPagerTransition is set when the pager itself reported the move.
 */
package com.soldevik.login.walkthrough.arch.viewmodel

data class WalkthroughPagingState(
    val currentPage: Int = 0,
    val blockViewPagerTransition: Boolean = false
) {
    val hasReachedFinalPage: Boolean
        get() = currentPage == PAGES_COUNT - 1

    companion object {
        const val PAGES_COUNT = 3
    }
}
