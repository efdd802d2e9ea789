/*
 * Turns My Place screen views and taps into analytics calls on an injected AnalyticsTracker.
 * Screen views go through pageView, which sends only the string title of a MyPlacePageViewTitle.
 * Taps are built as MyPlaceEvent objects and passed to track. Stay guide types and amenity strings
 * are first mapped onto the enums in this package, so the tracked names come only from those enum
 * titles.
 */
package com.soldevik.myplace.analytics

import com.soldevik.enums.DetailType
import com.soldevik.enums.amenity.AmenityType
import com.soldevik.enums.amenity.AmenityTypeMapper
import com.soldevik.guestapp.core.analytics.AnalyticsPageView
import com.soldevik.guestapp.core.analytics.AnalyticsTracker
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType
import javax.inject.Inject

class MyPlaceAnalyticsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {
    /**
     * Every page view in this class funnels through here, and screenTitle is the only field it
     * fills, so the sent name is the enum's display title such as "My Place".
     */
    fun pageView(pageViewTitle: MyPlacePageViewTitle) {
        analyticsTracker.pageView(
            AnalyticsPageView(
                screenTitle = pageViewTitle.title
            )
        )
    }

    /**
     * This when is used as a value and has no else, so adding a StayGuideItemType constant stops
     * compilation until it is mapped here; for example, SUPPORT becomes CONTACT_STORY, which is
     * sent as "Contact Story".
     */
    fun trackStayGuidePageView(stayGuideType: StayGuideItemType) {
        val pageViewTitle: MyPlacePageViewTitle = when (stayGuideType) {
            StayGuideItemType.WIFI -> MyPlacePageViewTitle.WIFI_STORY
            StayGuideItemType.PARKING -> MyPlacePageViewTitle.PARKING_STORY
            StayGuideItemType.PACKAGES -> MyPlacePageViewTitle.PACKAGE_STORY
            StayGuideItemType.GARBAGE -> MyPlacePageViewTitle.GARBAGE_STORY
            StayGuideItemType.AMENITIES -> MyPlacePageViewTitle.AMENITIES_STORY
            StayGuideItemType.SUPPORT -> MyPlacePageViewTitle.CONTACT_STORY
        }

        pageView(pageViewTitle = pageViewTitle)
    }

    /**
     * The raw string is resolved through AmenityTypeMapper. DRYER, WASHER and WASHER_DRYER all
     * collapse to one "Laundry Amenity" screen. Any type without its own branch falls to
     * AMENITY_DETAILS, whatever fromValue returns for it.
     */
    fun trackAmenityPageView(amenityType: String) {
        val type = AmenityTypeMapper.fromValue(amenityType)
        val pageViewTitle = when (type) {
            AmenityType.HEATING -> MyPlacePageViewTitle.HEATING_AMENITY
            AmenityType.COOLING -> MyPlacePageViewTitle.COOLING_AMENITY
            AmenityType.DRYER,
            AmenityType.WASHER,
            AmenityType.WASHER_DRYER -> MyPlacePageViewTitle.LAUNDRY_AMENITY
            else -> MyPlacePageViewTitle.AMENITY_DETAILS
        }

        pageView(pageViewTitle = pageViewTitle)
    }

    /**
     * This and the other tap methods without arguments send a bare MyPlaceEvent, so its metadata
     * is the empty default map.
     */
    fun trackOpenPhoto() {
        val myPlaceEvent =
            MyPlaceEvent(myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_PHOTO_CAROUSEL_TAPPED)
        analyticsTracker.track(myPlaceEvent)
    }

    fun trackOpenGuide() {
        val myPlaceEvent =
            MyPlaceEvent(myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_ESSENTIAL_GUIDE_TAPPED)
        analyticsTracker.track(myPlaceEvent)
    }

    fun trackOpenCleaning() {
        val myPlaceEvent =
            MyPlaceEvent(myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_SCHEDULE_CLEANING_TAPPED)
        analyticsTracker.track(myPlaceEvent)
    }

    fun trackOpenMoveInDetails() {
        val myPlaceEvent =
            MyPlaceEvent(myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_MOVE_IN_DETAILS_TAPPED)
        analyticsTracker.track(myPlaceEvent)
    }

    fun trackOpenMoveOutInstructions() {
        val myPlaceEvent =
            MyPlaceEvent(myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_MOVE_OUT_INSTRUCTIONS_TAPPED)
        analyticsTracker.track(myPlaceEvent)
    }

    fun trackOpenToChangeMoveInDates() {
        val myPlaceEvent =
            MyPlaceEvent(myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_CHANGE_MOVE_IN_DATES_TAPPED)
        analyticsTracker.track(myPlaceEvent)
    }

    fun trackOpenExtension() {
        val myPlaceEvent =
            MyPlaceEvent(myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_EXTEND_STAY_TAPPED)
        analyticsTracker.track(myPlaceEvent)
    }

    fun trackOpenAddressDetails() {
        val myPlaceEvent =
            MyPlaceEvent(myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_OPEN_ADDRESS_DETAILS_TAPPED)
        analyticsTracker.track(myPlaceEvent)
    }

    fun trackCopyAddress() {
        // A long tap on the address details is what copies the address, so the copy is tracked
        // under the long-tap event name.
        val myPlaceEvent =
            MyPlaceEvent(myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_ADDRESS_DETAILS_LONG_TAPPED)
        analyticsTracker.track(myPlaceEvent)
    }

    fun trackCopyBookingReference() {
        val myPlaceEvent =
            MyPlaceEvent(myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_COPY_BOOKING_REFERENCE_TAPPED)
        analyticsTracker.track(myPlaceEvent)
    }

    fun trackOpenAmenities() {
        val myPlaceEvent =
            MyPlaceEvent(myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_AMENITIES_VIEW_ALL_TAPPED)
        analyticsTracker.track(myPlaceEvent)
    }

    /**
     * The amenity string is sent as given, not mapped as in trackAmenityPageView; for example, a
     * pick from the list sends "type" with that string and "source" to "list".
     */
    fun trackSelectAmenity(amenityType: String, source: MyPlaceAmenitySource) {
        val metadata = mapOf(
            MyPlaceProperties.TYPE.title to amenityType,
            MyPlaceProperties.SOURCE.title to source.title
        )
        val myPlaceEvent = MyPlaceEvent(
            myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_AMENITY_SELECTED,
            eventMetadata = metadata
        )
        analyticsTracker.track(myPlaceEvent)
    }

    fun trackOpenPropertyDetails(type: DetailType) {
        // The property detail kind is carried only as DetailType.value under the "type" key.
        val metadata = mapOf(MyPlaceProperties.TYPE.title to type.value)
        val myPlaceEvent = MyPlaceEvent(
            myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_PROPERTY_DETAILS_TAPPED,
            eventMetadata = metadata
        )
        analyticsTracker.track(myPlaceEvent)
    }

    /**
     * This mirrors trackStayGuidePageView but maps to MyPlaceStory keys instead of screen titles.
     * For example, PACKAGES sends "stories_cta_tapped" with "story" to "package". It is likewise
     * exhaustive, so a new guide type must be added to both whens.
     */
    fun trackStoryCTAClick(stayGuideType: StayGuideItemType) {
        val story: MyPlaceStory = when (stayGuideType) {
            StayGuideItemType.WIFI -> MyPlaceStory.WIFI
            StayGuideItemType.PARKING -> MyPlaceStory.PARKING
            StayGuideItemType.PACKAGES -> MyPlaceStory.PACKAGE
            StayGuideItemType.GARBAGE -> MyPlaceStory.GARBAGE
            StayGuideItemType.AMENITIES -> MyPlaceStory.AMENITIES
            StayGuideItemType.SUPPORT -> MyPlaceStory.CONTACT
        }

        val metadata = mapOf(MyPlaceProperties.STORY.title to story.title)
        val myPlaceEvent = MyPlaceEvent(
            myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_STORY_CTA_TAPPED,
            eventMetadata = metadata
        )
        analyticsTracker.track(myPlaceEvent)
    }

    fun trackOpenPaymentTimeline() {
        val myPlaceEvent =
            MyPlaceEvent(myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_PAYMENT_TIMELINE_TAPPED)
        analyticsTracker.track(myPlaceEvent)
    }

    fun trackOpenPartnerships() {
        val myPlaceEvent =
            MyPlaceEvent(myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_PARTNERSHIP_TAPPED)
        analyticsTracker.track(myPlaceEvent)
    }

    fun trackOpenESimPromotion() {
        val myPlaceEvent =
            MyPlaceEvent(myPlaceEventTitle = MyPlaceEventTitle.MY_PLACE_ESIM_TAPPED)
        analyticsTracker.track(myPlaceEvent)
    }
}
