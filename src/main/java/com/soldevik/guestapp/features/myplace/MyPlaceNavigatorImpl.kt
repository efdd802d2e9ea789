/*
 * Implements the my-place navigation contract by turning each request into a navigation call on
 * the given Fragment. Most routes build a target string from a string resource, some with an
 * argument formatted in, and hand it to the navigate extension. Two routes go by destination id
 * through navigateSafe, and two delegate to the move-in and inbox navigators. Routes that take
 * popCurrentDestination read the controller's current destination at call time and pop it
 * inclusively, so the new screen replaces the caller. No state is kept between calls.
 */
package com.soldevik.guestapp.features.myplace

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.soldevik.enums.DetailType
import com.soldevik.guestapp.features.movein.MoveInNavigator
import com.soldevik.inbox.InboxNavigator
import com.soldevik.navigation.getDefaultOptionsBuilder
import com.soldevik.navigation.navigate
import com.soldevik.navigation.navigateSafe
import com.soldevik.navigation.withSlideUpAnimation

/**
 * Holds the navigators that own move-in details and inbox items, so those screens are reached
 * without this class knowing their routes.
 */
class MyPlaceNavigatorImpl(
        private val moveInNavigator: MoveInNavigator,
        private val inboxNavigator: InboxNavigator
) : MyPlaceNavigator {

    override fun navigateToGallery(from: Fragment) {
        from.navigate(from.getString(R.string.my_place_gallery_deep_link))
    }

    override fun navigateToPreviewPhoto(from: Fragment, photoIndex: Int) {
        // The index is formatted into the resource string, so it must fit the placeholder that
        // string declares.
        from.navigate(from.getString(R.string.my_place_preview_photo_deep_link, photoIndex))
    }

    override fun navigateToExtendStay(from: Fragment) {
        // Navigates by an action id from the app module's R class rather than by a target string.
        from.navigateSafe(com.soldevik.guestapp.R.id.action_fragment_my_place_to_main_self_extension)
    }

    override fun navigateToMoveInTimePicker(from: Fragment) {
        // Targets the picker's destination id directly, so the graph in use must contain that
        // destination.
        from.navigateSafe(com.soldevik.guestapp.R.id.fragment_datetime_slot_picker)
    }

    override fun navigateToMoveInInstructions(from: Fragment) = moveInNavigator.navigateToMoveInDetails(from)

    /**
     * Move-out instructions are shown as an inbox item; itemId is passed through unchanged to
     * choose which one.
     */
    override fun navigateToMoveOutInstructions(from: Fragment,itemId: Int) =
            inboxNavigator.navigateToInboxItem(from, itemId)

    override fun navigateToAmenityDetails(from: Fragment, amenityType: String, popCurrentDestination: Boolean) {
        // Starts from the shared default options and adds a pop only when asked; setPopUpTo with
        // inclusive true removes the current destination too, so Back from the amenity screen
        // skips the caller.
        val defaultNavOptions = getDefaultOptionsBuilder().apply {
            if (popCurrentDestination) {
                // Read at call time, so it is whatever destination the controller shows when
                // navigation starts.
                val id = from.findNavController().currentDestination!!.id
                setPopUpTo(id, true)
            }
        }.build()

        from.navigate(
            from.getString(R.string.my_place_amenity_router_deep_link, amenityType),
            defaultNavOptions
        )
    }

    override fun navigateToAmenities(from: Fragment, popCurrentDestination: Boolean) {
        // Same pop-or-not options as the amenity details route, with no argument in the target
        // string.
        val defaultNavOptions = getDefaultOptionsBuilder().apply {
            if (popCurrentDestination) {
                val id = from.findNavController().currentDestination!!.id
                setPopUpTo(id, true)
            }
        }.build()

        from.navigate(
            from.getString(R.string.my_place_amenities_list_deep_link),
            defaultNavOptions
        )
    }

    override fun navigateToPropertyDetail(from: Fragment, detailType: DetailType, popCurrentDestination: Boolean) {
        val defaultNavOptions = getDefaultOptionsBuilder().apply {
            if (popCurrentDestination) {
                val id = from.findNavController().currentDestination!!.id
                setPopUpTo(id, true)
            }
        }.build()

        // detailType is formatted into the resource string, so its string form becomes part of the
        // target.
        from.navigate(
            from.getString(R.string.my_place_know_your_place_property_details_deep_link, detailType),
            defaultNavOptions
        )
    }

    override fun navigateToPackageInformation(from: Fragment, popCurrentDestination: Boolean) {
        val defaultNavOptions = getDefaultOptionsBuilder().apply {
            if (popCurrentDestination) {
                val id = from.findNavController().currentDestination!!.id
                setPopUpTo(id, true)
            }
        }.build()

        from.navigate(
            from.getString(R.string.my_place_know_your_place_package_information_deep_link),
            defaultNavOptions
        )
    }

    override fun navigateToScheduleCleaning(from: Fragment, popCurrentDestination: Boolean) {
        val defaultNavOptions = getDefaultOptionsBuilder().apply {
            if (popCurrentDestination) {
                val id = from.findNavController().currentDestination!!.id
                setPopUpTo(id, true)
            }
        }.build()

        // The string comes from the support module's resources, not this module's.
        from.navigate(
            from.getString(com.soldevik.support.R.string.schedule_cleaning_deep_link),
            defaultNavOptions
        )
    }

    override fun navigateToStayGuide(from: Fragment) {
        // Builds fresh options carrying only the slide-up animation instead of the shared
        // defaults.
        val navOptions = NavOptions.Builder().withSlideUpAnimation().build()

        from.navigate(
            from.getString(R.string.my_place_stay_guide_deep_link_declaration),
            navOptions
        )
    }

    override fun navigateToAddress(from: Fragment) {
        // Shared defaults with no pop, so the address screen stacks on top of the caller.
        val navOptions = getDefaultOptionsBuilder().build()

        from.navigate(
            from.getString(R.string.my_place_address_deep_link_declaration),
            navOptions
        )
    }

    override fun navigateToPaymentTimeline(from: Fragment) {
        // Calls navigate without options, as the gallery and preview routes do.
        from.navigate(from.getString(R.string.my_place_payment_timeline_deep_link))
    }
}
