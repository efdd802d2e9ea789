/*
 * Turns overall-feedback user actions into calls on the injected AnalyticsTracker. Each event
 * method builds a metadata map keyed by OverallFeedbackProperties titles, wraps it in an
 * OverallFeedbackEvent named by an OverallFeedbackEventTitle, and tracks it, while pageView sends
 * an AnalyticsPageView instead. The class keeps no state of its own, so the methods may be called
 * in any order. Enum titles, not constant names, become the reported strings.
 */
package com.soldevik.inbox.overallfeedback.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.inbox.overallfeedback.categories.ui.items.Question
import com.soldevik.inbox.overallfeedback.models.OverallFeedbackType

class OverallFeedbackAnalyticsTracker(
    private val analyticsTracker: AnalyticsTracker
) {
    /**
     * Sends the screen's title string as the page view name.
     */
    fun pageView(pageViewTitle: OverallFeedbackPageViewTitle) {
        analyticsTracker.pageView(AnalyticsPageView(pageViewTitle.title))
    }

    /**
     * Drawer dismiss and drawer rate share the DRAWER_ACTION name; the action property tells them
     * apart.
     */
    fun trackDismissDrawerAction() {
        val eventAction =
            mapOf(OverallFeedbackProperties.ACTION.title to OverallFeedbackAction.DISMISS.title)
        val event = OverallFeedbackEvent(
            overallFeedbackEventTitle = OverallFeedbackEventTitle.DRAWER_ACTION,
            eventMetadata = eventAction
        )
        analyticsTracker.track(event)
    }

    /**
     * Adds the rating as an Int, so rating 4 gives action=rate and rate=4.
     */
    fun trackRateInDrawerAction(rating: Int) {
        val eventAction = mapOf(
            OverallFeedbackProperties.ACTION.title to OverallFeedbackAction.RATE.title,
            OverallFeedbackProperties.RATE.title to rating
        )
        val event = OverallFeedbackEvent(
            overallFeedbackEventTitle = OverallFeedbackEventTitle.DRAWER_ACTION,
            eventMetadata = eventAction
        )
        analyticsTracker.track(event)
    }

    /**
     * Unlike the drawer rate event, this carries no action key, only the rating.
     */
    fun trackRateInLandingScreenAction(rating: Int) {
        val eventAction = mapOf(OverallFeedbackProperties.RATE.title to rating)
        val event = OverallFeedbackEvent(
            overallFeedbackEventTitle = OverallFeedbackEventTitle.LANDING_RATE,
            eventMetadata = eventAction
        )
        analyticsTracker.track(event)
    }

    /**
     * Sends no properties; the event's metadata defaults to an empty map.
     */
    fun trackContinueInLandingScreenAction() {
            val event = OverallFeedbackEvent(
            overallFeedbackEventTitle = OverallFeedbackEventTitle.LANDING_CONTINUE_TAPPED,
        )
        analyticsTracker.track(event)
    }

    /**
     * Reports feedbackType.value rather than the enum itself, alongside the category string.
     */
    fun trackCategoryThumbAction(
        feedbackType: OverallFeedbackType,
        categoryType: String
    ) {
        val eventAction = mapOf(
            OverallFeedbackProperties.TYPE.title to feedbackType.value,
            OverallFeedbackProperties.CATEGORY.title to categoryType
        )
        val event = OverallFeedbackEvent(
            overallFeedbackEventTitle = OverallFeedbackEventTitle.CATEGORY_THUMBS_ACTION,
            eventMetadata = eventAction
        )
        analyticsTracker.track(event)
    }

    /**
     * Values keep their types: isSelected stays a Boolean while category and subcategory are
     * Strings.
     */
    fun trackCategoryChipAction(
        isSelected: Boolean,
        categoryType: String,
        subcategoryType: String,
    ) {
        val eventAction = mapOf(
            OverallFeedbackProperties.IS_SELECTED.title to isSelected,
            OverallFeedbackProperties.CATEGORY.title to categoryType,
            OverallFeedbackProperties.SUBCATEGORY.title to subcategoryType
        )
        val event = OverallFeedbackEvent(
            overallFeedbackEventTitle = OverallFeedbackEventTitle.CATEGORY_CHIP_ACTION,
            eventMetadata = eventAction
        )
        analyticsTracker.track(event)
    }

    fun trackCategoryContinueAction(
        comments: String?,
        feedbackType: OverallFeedbackType,
        categoryType: String,
    ) {
        // Only whether a comment exists is reported, never its text; null, empty and
        // whitespace-only comments all count as none.
        val hasComment = !comments.isNullOrBlank()
        val eventAction = mapOf(
            OverallFeedbackProperties.HAS_COMMENT.title to hasComment,
            OverallFeedbackProperties.TYPE.title to feedbackType.value,
            OverallFeedbackProperties.CATEGORY.title to categoryType,
        )
        val event = OverallFeedbackEvent(
            overallFeedbackEventTitle = OverallFeedbackEventTitle.CATEGORY_CONTINUE_TAPPED,
            eventMetadata = eventAction
        )
        analyticsTracker.track(event)
    }

    /**
     * Sends only the skipped category.
     */
    fun trackCategorySkipAction(categoryType: String) {
        val eventAction = mapOf(
            OverallFeedbackProperties.CATEGORY.title to categoryType,
        )
        val event = OverallFeedbackEvent(
            overallFeedbackEventTitle = OverallFeedbackEventTitle.CATEGORY_SKIP_TAPPED,
            eventMetadata = eventAction
        )
        analyticsTracker.track(event)
    }

    fun trackSubmitFeedbackAction(questions: List<Question>) {
        // True when at least one question has a non-blank answer; an empty list gives false, and
        // the answers themselves are not sent.
        val hasComment = questions.any { !it.answer.isNullOrBlank() }
        val eventAction = mapOf(
            OverallFeedbackProperties.HAS_COMMENT.title to hasComment
        )
        val event = OverallFeedbackEvent(
            overallFeedbackEventTitle = OverallFeedbackEventTitle.SUBMIT_TAPPED,
            eventMetadata = eventAction
        )
        analyticsTracker.track(event)
    }
}
