/*
 * Shows the My Place screen as Compose content inside a fragment and turns each user action on
 * MyPlaceScreen into a navigator call, an opened URI or URL, or a snackbar. The callbacks are
 * built once as fields, so each composition passes the same lambda instances. Once the view
 * exists, the fragment also listens to UI events from a MoveInCommunicatorViewModel shared across
 * the activity, and shows a confirmation snackbar when a move-in date and time has been saved.
 * Hilt injects both navigators on attach, before any callback can run.
 */
package com.soldevik.myplace.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.myplace.MyPlaceNavigator
import com.soldevik.movein.R
import com.soldevik.movein.communicator.arch.viewmodel.MoveInCommunicatorUIEvent
import com.soldevik.movein.communicator.arch.viewmodel.MoveInCommunicatorViewModel
import com.soldevik.navigation.Navigator
import com.soldevik.reservation.models.PropertyDetail
import com.soldevik.snackbar.SnackbarManager
import com.soldevik.textresource.asString
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class MyPlaceFragment : Hilt_MyPlaceFragment() {

    @Inject
    lateinit var myPlaceNavigator: MyPlaceNavigator
    @Inject
    lateinit var navigator: Navigator

    /**
     * Lazy because requireActivity throws before the fragment is attached, so the listener is only
     * created on the first URL click.
     */
    private val urlClickListener by lazy { CustomTabsOnUrlClickListener(requireActivity()) }

    /**
     * Scoped to the activity, so every fragment in the same activity gets this instance and can
     * send events that this screen then shows.
     */
    private val moveInCommunicator by activityViewModels<MoveInCommunicatorViewModel>()

    // On navigation callbacks
    private val onNavigateToGallery = { myPlaceNavigator.navigateToGallery(this) }
    private val onNavigateToStayGuide = { myPlaceNavigator.navigateToStayGuide(this) }
    private val onNavigateToScheduleCleaning = { myPlaceNavigator.navigateToScheduleCleaning(this) }
    private val onNavigateToMoveInDetails = { myPlaceNavigator.navigateToMoveInInstructions(this) }
    /**
     * The Int from the screen is passed to the navigator unchanged.
     */
    private val onNavigateToMoveOutDetails: (Int) -> Unit = { myPlaceNavigator.navigateToMoveOutInstructions(this, it) }
    private val onNavigateToChangeMoveIn = { myPlaceNavigator.navigateToMoveInTimePicker(this) }
    private val onNavigateToExtendStay = { myPlaceNavigator.navigateToExtendStay(this) }
    private val onNavigateToAddressDetails = { myPlaceNavigator.navigateToAddress(this) }
    /**
     * Uses the general Navigator with the string as a URI, not the My Place navigator.
     */
    private val onNavigateToContract: (String) -> Unit = { navigator.openUri(it) }
    private val onNavigateToPackageInformation = { myPlaceNavigator.navigateToPackageInformation(this) }
    /**
     * Only the detail's type is forwarded; the rest of the PropertyDetail is dropped.
     */
    private val onNavigateToPropertyDetail: (PropertyDetail) -> Unit = { myPlaceNavigator.navigateToPropertyDetail(this, it.type) }
    private val onShowSnackBar: (TextResource) -> Unit = { text ->
        view?.let {
            SnackbarManager.show(
                it,
                style = SnackbarStyle.POSITIVE,
                text = text.asString(it.context),
            )
        }
    }
    private val onNavigateToAmenities = { myPlaceNavigator.navigateToAmenities(this) }
    private val onNavigateToAmenity: (String) -> Unit = { myPlaceNavigator.navigateToAmenityDetails(this, it) }
    private val onNavigateToPaymentTimeline = { myPlaceNavigator.navigateToPaymentTimeline(this) }
    /**
     * Passes null as the first argument and the URL as the second.
     */
    private val onOpenUrl : (String) -> Unit = { urlClickListener.onUrlClick(null, it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle ends, so it follows
            // the view, which can be recreated, rather than the longer-lived fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    MyPlaceScreen(
                        onNavigateToGallery = onNavigateToGallery,
                        onNavigateToStayGuide = onNavigateToStayGuide,
                        onNavigateToScheduleCleaning = onNavigateToScheduleCleaning,
                        onNavigateToMoveInDetails = onNavigateToMoveInDetails,
                        onNavigateToMoveOutDetails = onNavigateToMoveOutDetails,
                        onNavigateToChangeMoveIn = onNavigateToChangeMoveIn,
                        onNavigateToExtendStay = onNavigateToExtendStay,
                        onNavigateToAddressDetails = onNavigateToAddressDetails,
                        onShowSnackBar = onShowSnackBar,
                        onNavigateToAmenities = onNavigateToAmenities,
                        onNavigateToAmenity = onNavigateToAmenity,
                        onNavigateToContract = onNavigateToContract,
                        onNavigateToPackageInformation = onNavigateToPackageInformation,
                        onNavigateToPropertyDetail = onNavigateToPropertyDetail,
                        onNavigateToPaymentTimeline = onNavigateToPaymentTimeline,
                        onOpenUrl = onOpenUrl,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placed here because viewLifecycleOwner only exists once the view is created; tying
        // collection to it stops delivery when this view goes away.
        moveInCommunicator.uiEvents.safeLaunchWhenStarted(viewLifecycleOwner) { uiEvent ->
            renderMoveInCommunicatorUIEvent(uiEvent)
        }
    }

    /**
     * A when expression with no else branch must cover every MoveInCommunicatorUIEvent case, so
     * adding an event type forces a new branch here.
     */
    private fun renderMoveInCommunicatorUIEvent(uiEvent: MoveInCommunicatorUIEvent) = when (uiEvent) {
        // Without a view the event is dropped and no snackbar appears.
        MoveInCommunicatorUIEvent.ShowSuccessfulSavedDateTime -> view?.let {
            SnackbarManager.show(it, R.string.datetime_slot_submit_successfully)
        }
    }
}
