/*
 * Turns move-in screen interactions into analytics calls. Each track method picks a
 * MoveInEventTitle and builds a string-keyed metadata map from enum titles. It wraps both in a
 * MoveInEvent and hands that to the injected AnalyticsTracker. pageView instead forwards a page
 * title as an AnalyticsPageView. No state is kept between calls, so the methods may be called in
 * any order and repeatedly.
 */
package com.soldevik.guestapp.features.movein.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import javax.inject.Inject

class MoveInAnalyticsTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    /**
     * Expression body, so it returns whatever AnalyticsTracker.pageView returns.
     */
    fun pageView(pageViewTitle: MoveInPageViewTitle) =
        analyticsTracker.pageView(AnalyticsPageView(pageViewTitle.title))

    fun trackMoveInInstructions(isLastMinute: Boolean) {
        // A last-minute move-in is reported with header_state no_edit, any other with edit, while
        // mode is always instructions here.
        val headerState = if (isLastMinute) MoveInInstructionsHeaderState.NO_EDIT
        else MoveInInstructionsHeaderState.EDIT

        val moveInInstructionsEventMetadata = mapOf(
            MoveInEventProperties.MODE.title to MoveInInstructionsMode.INSTRUCTIONS.title,
            MoveInEventProperties.HEADER_STATE.title to headerState.title
        )

        val moveInInstructionsEvent = MoveInEvent(
            MoveInEventTitle.MOVE_IN_INSTRUCTIONS,
            moveInInstructionsEventMetadata
        )

        analyticsTracker.track(moveInInstructionsEvent)
    }

    fun trackMoveInInstructionsAction(action: MoveInInstructionsAction) {
        // The map holds a single action key set to the enum title, e.g. GET_DIRECTIONS becomes
        // action=get_directions.
        val moveInInstructionsActionEventMetadata = mapOf(
            MoveInEventProperties.ACTION.title to action.title
        )

        val moveInInstructionsActionEvent = MoveInEvent(
            MoveInEventTitle.MOVE_IN_INSTRUCTIONS_ACTION,
            moveInInstructionsActionEventMetadata
        )

        analyticsTracker.track(moveInInstructionsActionEvent)
    }

    fun trackMoveInInstructionsHelp(action: MoveInInstructionsHelpAction) {
        val moveInInstructionsHelpEventMetadata = mapOf(
            MoveInEventProperties.ACTION.title to action.title
        )

        val moveInInstructionsHelpEvent = MoveInEvent(
            MoveInEventTitle.MOVE_IN_INSTRUCTIONS_HELP,
            moveInInstructionsHelpEventMetadata
        )

        analyticsTracker.track(moveInInstructionsHelpEvent)
    }

    /**
     * No metadata is passed, so MoveInEvent's empty-map default is what gets sent.
     */
    fun trackEditError() {
        val moveInEditErrorEvent = MoveInEvent(MoveInEventTitle.MOVE_IN_EDIT_ERROR)

        analyticsTracker.track(moveInEditErrorEvent)
    }

    fun trackEditAction(action: MoveInEditAction) {
        val moveInEditActionEventMetadata = mapOf(
            MoveInEventProperties.ACTION.title to action.title
        )

        val moveInEditActionEvent = MoveInEvent(
            MoveInEventTitle.MOVE_IN_EDIT_ACTION,
            moveInEditActionEventMetadata
        )

        analyticsTracker.track(moveInEditActionEvent)
    }
}
