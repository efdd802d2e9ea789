/*
 * Hosts the self-extension failure inbox screen as a Compose view inside a Hilt-injected fragment.
 * It reads the inbox item id from its arguments and passes it, with three callbacks, to
 * SelfExtensionFailureScreen under BgTheme. Back taps go up the nav stack, URL taps open through a
 * custom-tabs listener tied to the activity, and call requests go to the injected Navigator.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.ui.SelfExtensionFailureScreen
import com.soldevik.navigation.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelfExtensionFailureFragment : Hilt_SelfExtensionFailureFragment() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * Read on first access, when the composition first runs. requireArguments throws if the
     * fragment has no arguments, and a missing key yields 0.
     */
    private val inboxItemId by lazy {
        requireArguments().getInt("InboxItemRouterFragment_inboxItemId")
    }

    private val onClickNavigationIcon: () -> Unit = { findNavController().navigateUp() }

    /**
     * Created lazily, so requireActivity runs only at the first URL click, after the fragment is
     * attached.
     */
    private val urlClickListener by lazy {
        CustomTabsOnUrlClickListener(requireActivity())
    }
    private val onUrlClicked: (url: String) -> Unit = { url ->
        urlClickListener.onUrlClick(view = null, url = url)
    }

    private val onMakeCall: (phone: String) -> Unit = { phoneNumber ->
        navigator.makeCall(phoneNumber = phoneNumber)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Keeps the composition until the fragment's view lifecycle is destroyed, not merely
            // when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    SelfExtensionFailureScreen(
                        inboxItemId = inboxItemId,
                        onClickNavigationIcon = onClickNavigationIcon,
                        onUrlClick = onUrlClicked,
                        onMakeCall = onMakeCall
                    )
                }
            }
        }
}
