/*
 * Hosts the submitted-feedback Compose screen inside a fragment. It passes the screen the item id
 * read from the fragment arguments and two navigation callbacks. Closing leaves the move-in
 * feedback flow, and a promotion request opens the forced promotion for the given item.
 */
package com.soldevik.inbox.movein.feedback.submitted.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.movein.feedback.MoveInFeedbackNavigator
import com.soldevik.promotion.PromotionNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class FeedbackSubmittedFragment : Hilt_FeedbackSubmittedFragment() {

    @Inject
    lateinit var promotionNavigator: PromotionNavigator

    @Inject
    lateinit var moveInFeedbackNavigator: MoveInFeedbackNavigator

    /**
     * The lambda reads the injected navigator only when invoked, which happens after Hilt has
     * filled the field.
     */
    private val onCloseClick: () -> Unit = {
        moveInFeedbackNavigator.navigateBackFromMoveInFeedback(this)
    }
    private val onNavigateToPromotion: (itemId: Int) -> Unit = { itemId ->
        promotionNavigator.navigateToForcedPromotion(this, itemId)
    }

    /**
     * Read lazily on first use, which here is while the composition builds. With no arguments set,
     * requireArguments throws, and a missing key yields 0 from getInt.
     */
    private val itemId: Int by lazy {
        requireArguments().getInt(BUNDLE_ITEM_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the fragment's view lifecycle, so the composition is released when the
        // view is destroyed even though the fragment lives on.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                FeedbackSubmittedScreen(
                    itemId = itemId,
                    onCloseClick = onCloseClick,
                    onNavigateToPromotion = onNavigateToPromotion,
                )
            }
        }
    }

    companion object {
        /**
         * Key under which the item id must be placed in the fragment arguments.
         */
        const val BUNDLE_ITEM_ID = "FeedbackSubmittedFragment:itemId"
    }
}
