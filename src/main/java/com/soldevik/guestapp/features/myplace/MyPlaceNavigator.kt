/*
 * Declares the navigation calls the my-place screens make, each taking the Fragment to navigate
 * from; an implementation picks the route, so callers depend only on this contract.
 */
package com.soldevik.guestapp.features.myplace

import androidx.fragment.app.Fragment
import com.soldevik.enums.DetailType

interface MyPlaceNavigator {
    fun navigateToPreviewPhoto(from: Fragment, photoIndex: Int)
    fun navigateToMoveInInstructions(from: Fragment)
    fun navigateToExtendStay(from: Fragment)
    fun navigateToMoveOutInstructions(from: Fragment, itemId:Int)
    fun navigateToGallery(from: Fragment)
    fun navigateToMoveInTimePicker(from: Fragment)
    /**
     * Defaults to false, so callers that omit the flag keep the current screen on the back stack;
     * only five routes here offer this flag.
     */
    fun navigateToAmenityDetails(from: Fragment, amenityType: String, popCurrentDestination: Boolean = false)
    fun navigateToAmenities(from: Fragment, popCurrentDestination: Boolean = false)
    fun navigateToPropertyDetail(from: Fragment, detailType: DetailType, popCurrentDestination: Boolean = false)
    fun navigateToPackageInformation(from: Fragment, popCurrentDestination: Boolean = false)
    fun navigateToScheduleCleaning(from: Fragment, popCurrentDestination: Boolean = false)
    fun navigateToStayGuide(from: Fragment)
    fun navigateToAddress(from: Fragment)
    fun navigateToPaymentTimeline(from: Fragment)
}
