package com.soldevik.support.analytics

import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker

/**
 * Every method builds a SupportEvent whose metadata keys are SupportProperties titles. Enum
 * arguments are reported by their title, never by their constant name.
 */
class SupportAnalyticsTracker(private val analyticsTracker: AnalyticsTracker) {

    /**
     * Page views go through pageView instead of track and carry only the page title.
     */
    fun pageView(supportPageViewTitle: SupportPageViewTitle) {
        analyticsTracker.pageView(AnalyticsPageView(supportPageViewTitle.title))
    }

    /**
     * Tap action of the User when new prompt button clicked in Support Case List screen
     */
    fun trackSupportCaseListNewPrompt() {
        // The empty map means this event is sent with no properties.
        val supportEvent = SupportEvent(SupportEventTitle.SUPPORT_CASE_LIST_NEW_PROMPT_TAPPED, mapOf())
        analyticsTracker.track(supportEvent)
    }

    /**
     * Tap action of the User when SupportCase list item is clicked in Support Case List screen
     */
    fun trackSupportCaseListTapped(supportCaseListItemStatus : SupportCaseListItemStatus, read : Boolean) {
        // read is sent as a Boolean, not a string, so metadata values have mixed types.
        val supportEvent = SupportEvent(SupportEventTitle.SUPPORT_CASE_LIST_ITEM_TAPPED, mapOf(SupportProperties.STATUS.title to supportCaseListItemStatus.title, SupportProperties.READ.title to read))
        analyticsTracker.track(supportEvent)
    }

    /**
     * Tap action of the User when any action button is clicked in Cleaning List screen
     */
    fun trackCleaningListAction(cleaningListAction: CleaningListAction) {
        val supportEvent = SupportEvent(SupportEventTitle.CLEANING_LIST_ACTION, mapOf(SupportProperties.ACTION.title to cleaningListAction.title))
        analyticsTracker.track(supportEvent)
    }

    /**
     * Tap action of the User when new prompt button clicked in Cleaning List screen
     */
    fun trackCleaningListNewPromptTapped() {
        val supportEvent = SupportEvent(SupportEventTitle.CLEANING_LIST_NEW_PROMPT_TAPPED, mapOf())
        analyticsTracker.track(supportEvent)
    }

    /**
     * Tap action of the User when Cleaning list item is clicked in Cleaning List screen
     */
    fun trackCleaningListItemTapped(cleaningListItemStatus: CleaningListItemStatus, read: Boolean) {
        // This uses the same status and read keys as the support case list event, so the two
        // differ only by event title.
        val supportEvent = SupportEvent(SupportEventTitle.CLEANING_LIST_ITEM_TAPPED, mapOf(SupportProperties.STATUS.title to cleaningListItemStatus.title, SupportProperties.READ.title to read))
        analyticsTracker.track(supportEvent)
    }

    /**
     * Tap action of the User when any action button is clicked in Support screen
     */
    fun trackSupportAction(supportAction: SupportAction) {
        val supportEvent = SupportEvent(SupportEventTitle.SUPPORT_ACTION, mapOf(SupportProperties.ACTION.title to supportAction.title))
        analyticsTracker.track(supportEvent)
    }

    /**
     * Action of the User when an action button is clicked in Support Session Cancel Dialog
     */
    fun trackSupportSessionCancelDialogAction(supportSessionCancelDialogAction: SupportSessionCancelDialogAction) {
        // Here ACTION carries the cancel dialog button's title, not a SupportAction.
        val supportEvent = SupportEvent(SupportEventTitle.SUPPORT_SESSION_CANCEL_DIALOG_ACTION, mapOf(SupportProperties.ACTION.title to supportSessionCancelDialogAction.title))
        analyticsTracker.track(supportEvent)
    }

    /**
     * Tap action of the User to return to previous screen when close button is clicked in Support Session screen
     */
    fun trackSupportSessionCloseAction() {
        val supportEvent = SupportEvent(SupportEventTitle.SUPPORT_SESSION_CLOSE_ACTION, mapOf())
        analyticsTracker.track(supportEvent)
    }

    /**
     * Tap action of the User to open create new session modal when new session button is clicked in Support Session screen
     */
    fun trackSupportSessionCreateNewSession(supportSessionCreateNewSession: SupportSessionCreateNewSession) {
        val supportEvent = SupportEvent(SupportEventTitle.SUPPORT_SESSION_CREATE_NEW_SESSION, mapOf(SupportProperties.ACTION.title to supportSessionCreateNewSession.title))
        analyticsTracker.track(supportEvent)
    }

    /**
     * Tap action of the User when an action is taken by tapping buttons in Support Session screen
     */
    fun trackSupportSessionChoiceTapped(choiceName: String) {
        // The action value is always CHOICE_TAPPED. choiceName is sent unchanged as the name
        // property.
        val supportEvent = SupportEvent(SupportEventTitle.SUPPORT_SESSION_ACTION, mapOf(SupportProperties.ACTION.title to SupportSessionAction.CHOICE_TAPPED.title, SupportProperties.NAME.title to choiceName))
        analyticsTracker.track(supportEvent)
    }

    /**
     * Action of the User from Chat Input field in Support Session screen
     */
    fun trackChatInputAction(chatInputAction: ChatInputAction) {
        val supportEvent = SupportEvent(SupportEventTitle.CHAT_INPUT_ACTION, mapOf(SupportProperties.ACTION.title to chatInputAction.title))
        analyticsTracker.track(supportEvent)
    }

    /**
     * Overflow Menu Action of the User on BagRail Support Page or in Support Chat Page
     * For Support Chat type also include Action and Task
     */
    fun trackSupportFollowUpOverflowAction(action: SupportFollowUpOverflowAction, type: SupportFollowUpOverflowType) {
        // Both overflow types use the same ACTION and TYPE keys, and type's title separates the
        // two pages.
        val supportEvent = SupportEvent(SupportEventTitle.SUPPORT_FOLLOW_UP_OVERFLOW_ACTION, mapOf(SupportProperties.ACTION.title to action.title, SupportProperties.TYPE.title to type.title))
        analyticsTracker.track(supportEvent)
    }

    /**
     * Fail Dialog Event of the User if an issue occurred during the support chat creation
     */
    fun trackSupportFollowUpFailed() {
        // This is logged with no properties, so the failure cause is not reported.
        val supportEvent = SupportEvent(SupportEventTitle.SUPPORT_FOLLOW_UP_FAILED, mapOf())
        analyticsTracker.track(supportEvent)
    }

    /**
     * Action of the User when an action button is clicked in Support Chat Failed Dialog
     */
    fun trackSupportFollowUpFailedAction(action: SupportFollowUpFailedAction) {
        val supportEvent = SupportEvent(SupportEventTitle.SUPPORT_FOLLOW_UP_FAILED_ACTION, mapOf(SupportProperties.ACTION.title to action.title))
        analyticsTracker.track(supportEvent)
    }
}
