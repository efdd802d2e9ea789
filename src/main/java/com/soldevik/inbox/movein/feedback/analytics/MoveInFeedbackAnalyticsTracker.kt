/*
 * Turns move-in feedback screen interactions into calls on the injected AnalyticsTracker. Each
 * method builds a MoveInFeedbackEvent from an event-title enum and a property map keyed by
 * MoveInFeedbackProperties titles. Page views are wrapped in AnalyticsPageView using the enum's
 * title string. The class holds no state of its own, so its methods can be called in any order.
 */
package com.soldevik.inbox.movein.feedback.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackTagType

class MoveInFeedbackAnalyticsTracker(private val analyticsTracker: AnalyticsTracker) {

    fun pageView(pageViewTitle: MoveInFeedbackPageViewTitle) {
        analyticsTracker.pageView(AnalyticsPageView(pageViewTitle.title))
    }

    fun trackDismissDrawerAction() {
        return analyticsTracker.track(
            MoveInFeedbackEvent(
                MoveInFeedbackEventTitle.DRAWER_ACTION,
                mapOf(MoveInFeedbackProperties.ACTION.title to MoveInFeedbackAction.DISMISS.title),
            )
        )
    }

    /**
     * Shares the drawer action event title with dismissal, so the action property tells them
     * apart, and the raw rating Int rides along, e.g. {action: rate, rate: 4}.
     */
    fun trackRateInDrawerAction(rating: Int) {
        return analyticsTracker.track(
            MoveInFeedbackEvent(
                MoveInFeedbackEventTitle.DRAWER_ACTION,
                mapOf(
                    MoveInFeedbackProperties.ACTION.title to MoveInFeedbackAction.RATE.title,
                    MoveInFeedbackProperties.RATE.title to rating
                ),
            )
        )
    }

    fun trackRateInLandingScreenAction(rating: Int) {
        return analyticsTracker.track(
            MoveInFeedbackEvent(
                MoveInFeedbackEventTitle.LANDING_RATE,
                mapOf(
                    MoveInFeedbackProperties.RATE.title to rating
                ),
            )
        )
    }

    fun trackRateInMainScreenAction(rating: Int) {
        return analyticsTracker.track(
            MoveInFeedbackEvent(
                MoveInFeedbackEventTitle.MAIN_RATE,
                mapOf(
                    MoveInFeedbackProperties.RATE.title to rating
                ),
            )
        )
    }

    /**
     * Category is sent as the tag type's value, and isSelected records whether this tap turned the
     * chip on or off.
     */
    fun trackSelectTagAction(isSelected: Boolean, tagType: MoveInFeedbackTagType) {
        return analyticsTracker.track(
            MoveInFeedbackEvent(
                MoveInFeedbackEventTitle.MAIN_CHIP_ACTION,
                mapOf(
                    MoveInFeedbackProperties.IS_SELECTED.title to isSelected,
                    MoveInFeedbackProperties.CATEGORY.title to tagType.value
                ),
            )
        )
    }

    /**
     * Passes no map, so the event's default empty metadata is sent with no properties.
     */
    fun trackContinueToCommentsAction() {
        return analyticsTracker.track(
            MoveInFeedbackEvent(
                MoveInFeedbackEventTitle.MAIN_CONTINUE_TAPPED,
            )
        )
    }

    /**
     * Only whether the comments are non-blank is sent, never the text itself; whitespace-only
     * input such as "  " gives hasComments false.
     */
    fun trackSubmitFeedbackAction(comments: String) {
        return analyticsTracker.track(
            MoveInFeedbackEvent(
                MoveInFeedbackEventTitle.MAIN_SUBMIT_TAPPED,
                mapOf(
                    MoveInFeedbackProperties.HAS_COMMENTS.title to comments.isNotBlank()
                )
            )
        )
    }
}
