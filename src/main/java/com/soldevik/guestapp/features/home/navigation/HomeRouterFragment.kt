/*
 * Hosts a Compose router screen that reads a deep link from the fragment arguments and leaves for
 * one of several destinations through injected navigators. The DeepLinkData is read lazily from
 * the "routerUri" argument. It is passed, with one lambda per destination, to HomeRouterScreen
 * inside BgTheme. Most lambdas delegate to the inbox, move-in or my-place navigator with
 * popCurrentDestination = true. Support uses navigateSafe with a pop-up-to rule, URLs go through
 * the general Navigator, and landing and return both navigate up.
 */
package com.soldevik.guestapp.features.home.navigation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.soldevik.deeplinks.DeepLinkData
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.DetailType
import com.soldevik.guestapp.R
import com.soldevik.guestapp.features.home.navigation.ui.HomeRouterScreen
import com.soldevik.guestapp.features.movein.MoveInNavigator
import com.soldevik.guestapp.features.myplace.MyPlaceNavigator
import com.soldevik.inbox.InboxNavigator
import com.soldevik.navigation.Navigator
import com.soldevik.navigation.navigateSafe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the lateinit navigator fields when the fragment attaches, so a lambda that used one
 * before then would throw UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class HomeRouterFragment : Hilt_HomeRouterFragment() {

    @Inject
    lateinit var inboxNavigator: InboxNavigator

    @Inject
    lateinit var moveInNavigator: MoveInNavigator

    @Inject
    lateinit var myPlaceNavigator: MyPlaceNavigator

    @Inject
    lateinit var navigator: Navigator

    // Falls back to NoData when no deep link was passed in the arguments
    private val deepLinkData: DeepLinkData by lazy {
        // The value is computed once, on first access in onCreateView, and then reused.
        arguments?.let {
            // API 33 and above use the typed getParcelable overload; older versions use the
            // deprecated untyped call with a safe cast. Either way, a missing or mistyped value
            // becomes null and falls to the elvis.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "routerUri",
                    DeepLinkData::class.java
                )
            } else {
                it.getParcelable<DeepLinkData>("routerUri") as? DeepLinkData
            }
        } ?: DeepLinkData.NoData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so it survives the view being detached while the fragment view
            // still exists.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    // The lambdas are property initializers, so they already exist when this runs
                    // even though they are declared later in the class.
                    HomeRouterScreen(
                        deepLinkData = deepLinkData,
                        onReturnToPreviousDestination = onReturnToPreviousDestination,
                        onNavigateToMoveInDetails = onNavigateToMoveInDetails,
                        onNavigateToMoveInFeedBack = onNavigateToMoveInFeedBack,
                        onNavigateToOverallFeedback = onNavigateToOverallFeedback,
                        onNavigateToCheckInVideo = onNavigateToCheckInVideo,
                        onNavigateToLanding = onNavigateToLanding,
                        onNavigateToAmenityList = onNavigateToAmenityList,
                        onNavigateToAmenity = onNavigateToAmenity,
                        onNavigateToPropertyDetail = onNavigateToPropertyDetail,
                        onNavigateToInboxItem = onNavigateToInboxItem,
                        onNavigateToSupportTab = onNavigateToSupportTab,
                        onNavigateToPackageInformation = onNavigateToPackageInformation,
                        onNavigateToCleaningForm = onNavigateToCleaningForm,
                        onOpenUrl = onOpenUrl,
                    )
                }
            }
        }
    }

    /**
     * The provider id becomes the inbox item id and the target id becomes the rating. For example,
     * (12, 4) opens inbox item 12 with rating 4. Overall feedback below maps its ids the same way.
     */
    private val onNavigateToMoveInFeedBack: (
        providerReferenceId: Int,
        targetReferenceId: Int,
    ) -> Unit = { providerId: Int, targetId: Int ->
        inboxNavigator.navigateToInboxItem(
            from = this,
            inboxItemId = providerId,
            rating = targetId,
            popCurrentDestination = true,
        )
    }

    /**
     * The flag is forwarded as shouldOpenEditForm, so true asks the move-in details screen to open
     * its edit form.
     */
    private val onNavigateToMoveInDetails: (needToInsertTravelDetailsDate: Boolean) -> Unit =
        { needToInsertTravelDetailsDate: Boolean ->
            moveInNavigator.navigateToMoveInDetails(
                from = this,
                shouldOpenEditForm = needToInsertTravelDetailsDate,
                popCurrentDestination = true,
            )
        }

    private val onNavigateToOverallFeedback: (
        providerReferenceId: Int,
        targetReferenceId: Int,
    ) -> Unit = { providerId: Int, targetId: Int ->
        inboxNavigator.navigateToInboxItem(
            from = this,
            inboxItemId = providerId,
            rating = targetId,
            popCurrentDestination = true,
        )
    }

    /**
     * Uses the same move-in details navigation as above, but sets shouldScrollToVideo instead of
     * the edit-form flag.
     */
    private val onNavigateToCheckInVideo: () -> Unit = {
        moveInNavigator.navigateToMoveInDetails(
            from = this,
            shouldScrollToVideo = true,
            popCurrentDestination = true,
        )
    }

    /**
     * Landing has no navigator call of its own; it just pops back, as
     * onReturnToPreviousDestination does.
     */
    private val onNavigateToLanding: () -> Unit = {
        findNavController().navigateUp()
    }

    private val onNavigateToAmenityList: () -> Unit = {
        myPlaceNavigator.navigateToAmenities(
            from = this,
            popCurrentDestination = true
        )
    }

    private val onNavigateToAmenity: (amenityType: String) -> Unit = { amenityType ->
        myPlaceNavigator.navigateToAmenityDetails(
            from = this,
            amenityType = amenityType,
            popCurrentDestination = true,
        )
    }

    private val onNavigateToPropertyDetail: (propertyDetailType: DetailType) -> Unit =
        { propertyDetailType ->
            myPlaceNavigator.navigateToPropertyDetail(
                from = this,
                detailType = propertyDetailType,
                popCurrentDestination = true,
            )
        }

    /**
     * The id may be null and is passed through unchanged, with no rating.
     */
    private val onNavigateToInboxItem: (inboxItemId: Int?) -> Unit = { inboxItemId: Int? ->
        inboxNavigator.navigateToInboxItem(
            from = this,
            inboxItemId = inboxItemId,
            popCurrentDestination = true,
        )
    }

    /**
     * popUpTo fragment_my_place with inclusive false clears everything above the my-place
     * fragment, including this router, while keeping my-place itself. The support tab is then
     * shown on top of it.
     */
    private val onNavigateToSupportTab: () -> Unit = {
        navigateSafe(
            resId = R.id.navigation_bottom_tab_support,
            navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.fragment_my_place, false)
                .build()
        )
    }

    private val onNavigateToPackageInformation: () -> Unit = {
        myPlaceNavigator.navigateToPackageInformation(
            from = this,
            popCurrentDestination = true,
        )
    }

    private val onNavigateToCleaningForm: () -> Unit = {
        myPlaceNavigator.navigateToScheduleCleaning(
            from = this,
            popCurrentDestination = true,
        )
    }

    /**
     * The raw URL string is handed to Navigator.openUri without any checks here.
     */
    private val onOpenUrl: (url: String) -> Unit = { url: String ->
        navigator.openUri(uriString = url)
    }

    private val onReturnToPreviousDestination: () -> Unit = {
        findNavController().navigateUp()
    }

}
