/*
 * Turns inbox screen views and taps into calls on the injected AnalyticsTracker. Page views send
 * the enum's screen title. Each track method builds an InboxEvent whose name comes from
 * InboxEventTitle and whose metadata keys come from InboxEventProperties, then hands it to track.
 */
package com.soldevik.inbox.analytics

import com.soldevik.enums.inbox.InboxItemType
import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import javax.inject.Inject

class InboxAnalyticsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {
    fun pageView(pageView: InboxPageViewTitle) {
        analyticsTracker.pageView(
            AnalyticsPageView(
                pageView.screenTitle
            )
        )
    }

    /**
     * Sends the "inbox" event with two metadata entries: action "item_tapped" and the tapped
     * item's type value.
     */
    fun trackInboxItemTapped(inboxItemType: InboxItemType) {
        InboxEvent(
            inboxEventTitle = InboxEventTitle.INBOX,
            eventMetadata = mapOf(
                InboxEventProperties.ACTION.value to InboxEventAction.ITEM_TAPPED.value,
                InboxEventProperties.TYPE.value to inboxItemType.value
            )
        ).run(analyticsTracker::track)
    }

    fun trackInboxDetailsAction(action: InboxEventAction) {
        InboxEvent(
            inboxEventTitle = InboxEventTitle.INBOX_DETAILS,
            eventMetadata = mapOf(InboxEventProperties.ACTION.value to action.value)
        ).run(analyticsTracker::track)
    }

    /**
     * Only the type key is set here; no action entry is sent.
     */
    fun trackInboxSegmentTapped(type: InboxSegmentTappedType) {
        InboxEvent(
            inboxEventTitle = InboxEventTitle.INBOX_SEGMENT_TAPPED,
            eventMetadata = mapOf(InboxEventProperties.TYPE.value to type.value)
        ).run(analyticsTracker::track)
    }
}
