/*
 * Shows the move-in help bottom sheet in Compose and connects its two actions to navigation.
 * Sending a message closes this sheet and opens a support session, while making a call hands the
 * number to the navigator. A help page view is recorded once the view is created.
 */
package com.soldevik.guestapp.features.movein.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController

import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.movein.MoveInNavigator
import com.soldevik.guestapp.features.movein.analytics.MoveInAnalyticsTracker
import com.soldevik.guestapp.features.movein.analytics.MoveInPageViewTitle
import com.soldevik.guestapp.features.movein.help.ui.MoveInHelpBottomSheet
import com.soldevik.navigation.Navigator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class MoveInHelpFragment : Hilt_MoveInHelpFragment() {

    @Inject
    lateinit var moveInNavigator: MoveInNavigator

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var moveInAnalyticsTracker: MoveInAnalyticsTracker

    /**
     * navigateUp runs before the support session is opened, so the help sheet is closed first.
     */
    private val onNavigateToSendAMessage: () -> Unit = {
        findNavController().navigateUp()
        moveInNavigator.navigateToSupportSession(this)
    }

    private val onNavigateToMakeCall = { phoneNumber: String ->
        navigator.makeCall(phoneNumber = phoneNumber)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, rather than
        // when the view leaves the window, so it can survive being detached while the view still
        // exists.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                MoveInHelpBottomSheet(
                    onNavigateToSendAMessage = onNavigateToSendAMessage,
                    onNavigateToMakeCall = onNavigateToMakeCall,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        moveInAnalyticsTracker.pageView(MoveInPageViewTitle.HELP)
        // Lets the user dismiss the sheet by tapping outside or pressing back, then expands it.
        isCancelable = true
        expand()
    }
}
