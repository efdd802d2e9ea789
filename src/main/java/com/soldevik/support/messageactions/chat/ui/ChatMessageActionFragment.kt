/*
 * Shows the message-action screen inside a Compose view, passing it the case id, message id and
 * follow-up flag from the fragment arguments. One callback only pops the back stack; the other
 * first posts a fragment result under RESULT_KEY with the resend flag set to true, then pops.
 */
package com.soldevik.support.messageactions.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.soldevik.designsystem.compose.theme.BgTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatMessageActionFragment : Hilt_ChatMessageActionFragment() {

    /**
     * Read lazily on first use during composition; !! throws if the caller left this key out.
     */
    private val supportCaseId: String by lazy {
        requireArguments().getString(SUPPORT_CASE_ID_KEY)!!
    }

    private val messageId: String by lazy {
        requireArguments().getString(MESSAGE_ID_KEY)!!
    }

    /**
     * Stored as a string: toBoolean() gives true only for "true" in any letter case, so "yes" or
     * an absent key yields false.
     */
    private val isInFollowUpCreation by lazy {
        requireArguments().getString(IS_IN_FOLLOW_UP_CREATION_KEY).toBoolean()
    }

    private val onNavigateUp: () -> Unit = {
        findNavController().navigateUp()
    }

    /**
     * The result is set before navigateUp so the previous destination's RESULT_KEY listener can
     * read it.
     */
    private val onResendFollowUpCreationMessage: () -> Unit = {
        setFragmentResult(
            RESULT_KEY,
            bundleOf(
                SHOULD_RESEND_FOLLOW_UP_CREATION_MESSAGE_KEY to true,
            ),
        )
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view rather than the fragment, so a
            // recreated view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BgTheme {
                    ChatMessageActionScreen(
                        isInFollowUpCreation = isInFollowUpCreation,
                        messageId = messageId,
                        supportCaseId = supportCaseId,
                        onResendFollowUpCreationMessage = onResendFollowUpCreationMessage,
                        onNavigateUp = onNavigateUp,
                    )
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        expand()
    }

    companion object {
        const val RESULT_KEY = "ChatMessageActionFragment_resultKey"
        const val IS_IN_FOLLOW_UP_CREATION_KEY = "ChatMessageActionFragment_isInFollowUpCreation"
        const val MESSAGE_ID_KEY = "ChatMessageActionFragment_messageId"
        const val SUPPORT_CASE_ID_KEY = "ChatMessageActionFragment_supportCaseId"
        const val SHOULD_RESEND_FOLLOW_UP_CREATION_MESSAGE_KEY = "ChatMessageActionFragment_shouldResendFollowUpCreationMessage"
    }
}
