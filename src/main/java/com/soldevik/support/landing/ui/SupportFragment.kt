/*
 * Hosts the support landing screen, written in Compose, inside a Hilt-injected fragment and turns
 * each screen callback into a navigation call. The callback lambdas read the injected navigators
 * only when invoked, so building them at construction, before injection runs, does not touch the
 * lateinit fields.
 */
package com.soldevik.support.landing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.soldevik.cxagent.models.CXAgent
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.navigation.Navigator
import com.soldevik.support.SupportNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SupportFragment : Hilt_SupportFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var supportNavigator: SupportNavigator

    private val navigateToCleaningList: () -> Unit = {
        supportNavigator.navigateToCleaningList(this)
    }

    private val navigateToSupportList: () -> Unit = {
        supportNavigator.navigateToSupportList(this)
    }

    /**
     * Dials the phone number of the tapped agent through the general navigator rather than the
     * support one.
     */
    private val onCallClick: (CXAgent) -> Unit = { navigator.makeCall(it.phone) }

    private val onNewChatClick: () -> Unit = { supportNavigator.navigateToSupportSession(this) }

    private val onNavigateToTaskSheet: (String) -> Unit = { taskId ->
        supportNavigator.navigateToTaskSheet(this, taskId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is released
            // with the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    // Callbacks are passed by position, so their order must match SupportScreen's
                    // parameter order.
                    SupportScreen(
                        navigateToCleaningList,
                        navigateToSupportList,
                        onCallClick,
                        onNewChatClick,
                        onNavigateToTaskSheet
                    )
                }
            }
        }
    }
}
