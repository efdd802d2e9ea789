/*
 * Hosts the notification permission screen inside a Compose view and wires up its two actions.
 * Cancel pops the nav back stack. The settings action asks the injected navigator to open
 * notification settings, then pops this screen after a short delay. The navigator is injected by
 * Hilt, and the Hilt-generated base class must be used for that injection to happen.
 */
package com.soldevik.guestapp.core.notifications.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.navigation.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationsPermissionFragment : Hilt_NotificationsPermissionFragment() {

    @Inject
    lateinit var navigator: Navigator

    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    private val onOpenNotificationSettings: () -> Unit = {
        navigator.openNotificationSettings()
        // Navigate up shortly after the settings screen has been opened
        view?.postDelayed({
            onNavigateUp()
        }, 200L)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed. This ties the
        // composition to the fragment's view, not to the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                NotificationsPermissionScreen(
                    onOpenNotificationSettings = onOpenNotificationSettings,
                    onNavigateUp = onNavigateUp,
                )
            }
        }
    }
}
