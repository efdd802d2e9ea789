/*
 * Hosts the inbox list as a Compose screen and passes item taps to the injected InboxNavigator,
 * along with this fragment and the tapped item id.
 */
package com.soldevik.guestapp.features.home.inbox.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.home.inbox.list.ui.InboxScreen
import com.soldevik.inbox.InboxNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InboxFragment : Hilt_InboxFragment() {

    /**
     * Hilt sets this when the fragment attaches, before any tap can invoke the lambda below.
     */
    @Inject
    lateinit var inboxNavigator: InboxNavigator

    private val navigateToInboxDetail: (Int) -> Unit = { inboxItemId ->
        inboxNavigator.navigateToInboxItem(this, inboxItemId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, so it is released when the
            // fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    InboxScreen(
                        onNavigateToInboxDetail = navigateToInboxDetail
                    )
                }
            }
        }
    }
}
