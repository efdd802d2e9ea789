/*
 * Records cleaning-flow analytics by turning each screen view or user action into a page view or a
 * CleaningEvent and passing it to the injected AnalyticsTracker. Each track method builds a
 * metadata map keyed by CleaningProperties titles, wraps it with the matching CleaningEventTitle
 * and sends it at once. Methods without parameters send an event with empty metadata. The class
 * holds no state of its own, so its methods can be called in any order.
 */
package com.soldevik.support.cleaning.analytics

import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker

class CleaningAnalyticsTracker(
    private val analyticsTracker: AnalyticsTracker,
) {

    /**
     * The page name reported is the enum's display title, not its constant name.
     */
    fun pageView(cleaningPageViewTitle: CleaningPageViewTitle) {
        analyticsTracker.pageView(
            AnalyticsPageView(cleaningPageViewTitle.title)
        )
    }

    /**
     * The frequency is reported under the TYPE key, the same key the service-tap event uses for
     * its service type.
     */
    fun trackScheduleCleaningFrequencySelected(frequencyType: ScheduleCleaningFrequencyType) {
        val metadata = mapOf(
            CleaningProperties.TYPE.title to frequencyType.title,
        )
        val event = CleaningEvent(CleaningEventTitle.SCHEDULE_CLEANING_FREQUENCY_SELECTED, metadata)
        analyticsTracker.track(event)
    }

    fun trackScheduleCleaningSeePricesTapped(source: ScheduleCleaningSource) {
        val metadata = mapOf(
            CleaningProperties.SOURCE.title to source.title,
        )
        val event = CleaningEvent(CleaningEventTitle.SCHEDULE_CLEANING_SEE_PRICES_TAPPED, metadata)
        analyticsTracker.track(event)
    }

    fun trackScheduleCleaningCancelTapped(source: ScheduleCleaningSource) {
        val metadata = mapOf(
            CleaningProperties.SOURCE.title to source.title,
        )
        val event = CleaningEvent(CleaningEventTitle.SCHEDULE_CLEANING_CANCEL_TAPPED, metadata)
        analyticsTracker.track(event)
    }

    /**
     * Records which button was chosen in the cancel dialog, as yes or no.
     */
    fun trackScheduleCleaningCancelAction(action: ScheduleCleaningCancelAction) {
        val metadata = mapOf(
            CleaningProperties.ACTION.title to action.title,
        )
        val event = CleaningEvent(CleaningEventTitle.SCHEDULE_CLEANING_CANCEL_DIALOG_ACTION, metadata)
        analyticsTracker.track(event)
    }

    fun trackScheduleCleaningNextTapped(source: ScheduleCleaningSource) {
        val metadata = mapOf(
            CleaningProperties.SOURCE.title to source.title,
        )
        val event = CleaningEvent(CleaningEventTitle.SCHEDULE_CLEANING_NEXT_TAPPED, metadata)
        analyticsTracker.track(event)
    }

    /**
     * serviceType is sent as a raw string rather than an enum title, and isSelected as a Boolean,
     * so this event's metadata mixes value types.
     */
    fun trackScheduleCleaningServiceTapped(isSelected: Boolean, serviceType: String) {
        val metadata = mapOf(
            CleaningProperties.SELECTED.title to isSelected,
            CleaningProperties.TYPE.title to serviceType,
        )
        val event = CleaningEvent(CleaningEventTitle.SCHEDULE_CLEANING_SERVICE_TAPPED, metadata)
        analyticsTracker.track(event)
    }

    /**
     * Events with no details rely on CleaningEvent's default empty metadata.
     */
    fun trackScheduleCleaningReadMoreTapped() {
        val event = CleaningEvent(CleaningEventTitle.SCHEDULE_CLEANING_READ_MORE_TAPPED)
        analyticsTracker.track(event)
    }

    fun trackCleaningConfirmationViewAllTapped() {
        val event = CleaningEvent(CleaningEventTitle.CLEANING_CONFIRMATION_VIEW_ALL_TAPPED)
        analyticsTracker.track(event)
    }

    /**
     * A missing payment provider is sent as the literal text null, so the PROVIDER key is always
     * present in the metadata.
     */
    fun trackCleaningConfirmationConfirmTapped(
        supportsPayment: Boolean,
        paymentProvider: PaymentProvider?
    ) {
        val metadata = mapOf(
            CleaningProperties.SUPPORTS_PAYMENT.title to supportsPayment,
            CleaningProperties.PROVIDER.title to (paymentProvider?.value ?: "null"),
        )
        val event = CleaningEvent(CleaningEventTitle.CLEANING_CONFIRMATION_CONFIRM_TAPPED, metadata)
        analyticsTracker.track(event)
    }

    fun trackCleaningConfirmationBackTapped() {
        val event = CleaningEvent(CleaningEventTitle.CLEANING_CONFIRMATION_BACK_TAPPED)
        analyticsTracker.track(event)
    }

    fun trackCleaningConfirmationAddTapped() {
        val event = CleaningEvent(CleaningEventTitle.CLEANING_CONFIRMATION_ADD_TAPPED)
        analyticsTracker.track(event)
    }

    fun trackCleaningConfirmationChangeTapped() {
        val event = CleaningEvent(CleaningEventTitle.CLEANING_CONFIRMATION_CHANGE_TAPPED)
        analyticsTracker.track(event)
    }

    fun trackCleaningConfirmationTermsTapped() {
        val event = CleaningEvent(CleaningEventTitle.CLEANING_CONFIRMATION_TERMS_TAPPED)
        analyticsTracker.track(event)
    }
}
