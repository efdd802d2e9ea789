/*
 * Shows the developer tools Compose screen inside BgTheme and gives it two callbacks: one shows a
 * snackbar confirming a clipboard copy, the other navigates up.
 */
package com.soldevik.guestapp.features.home.more.devtools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.R
import com.soldevik.guestapp.features.home.more.devtools.ui.DevToolsScreen
import com.soldevik.snackbar.SnackbarManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DevToolsFragment : Hilt_DevToolsFragment() {

    /**
     * A new ComposeView is built each time the view is created, so the screen content is set up
     * again with it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            BgTheme {
                DevToolsScreen(
                    onCopiedToClipboard = onCopiedToClipboard,
                    onClickNavigationIcon = onClickNavigationIcon,
                )
            }
        }
    }

    /**
     * view is null before onCreateView and after onDestroyView, so in those cases the snackbar is
     * skipped instead of failing.
     */
    val onCopiedToClipboard: () -> Unit = {
        view?.let { SnackbarManager.show(it, R.string.dev_tools_copied_to_clipboard) }
    }

    val onClickNavigationIcon: () -> Unit = { findNavController().navigateUp() }
}
