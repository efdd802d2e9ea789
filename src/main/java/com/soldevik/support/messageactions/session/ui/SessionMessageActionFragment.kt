/*
 * Shows the message-action screen in a bottom sheet fragment. The fragment reads the message id
 * from its arguments and passes it to SessionMessageActionScreen, together with a callback that
 * navigates up. The screen calls that callback to close the sheet.
 */
package com.soldevik.support.messageactions.session.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldevik.designsystem.compose.theme.BgTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SessionMessageActionFragment : Hilt_SessionMessageActionFragment() {

    /**
     * Read lazily on first use in onCreateView. Callers must put this argument, because a missing
     * key makes the !! throw a NullPointerException.
     */
    private val messageId by lazy {
        requireArguments().getString(MESSAGE_ID_KEY)!!
    }

    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so the composition is
        // disposed when that view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                SessionMessageActionScreen(
                    messageId = messageId,
                    onNavigateUp = onNavigateUp
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // expand() runs each time a view is created, after the superclass has handled the new
        // view.
        expand()
    }

    companion object {
        /**
         * Callers use this key to put the message id into the arguments bundle, and messageId
         * reads it back with the same key.
         */
        const val MESSAGE_ID_KEY = "SessionMessageActionFragment_messageId"
    }
}
