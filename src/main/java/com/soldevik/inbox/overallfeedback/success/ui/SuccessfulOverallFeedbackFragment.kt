/*
 * Hosts the feedback-submitted Compose screen inside a Hilt fragment. The item id comes from the
 * fragment arguments under BUNDLE_ITEM_ID, and the close and promotion callbacks call the injected
 * navigators with this fragment.
 */
package com.soldevik.inbox.overallfeedback.success.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.inbox.overallfeedback.OverallFeedbackNavigator
import com.soldevik.promotion.PromotionNavigator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
internal class SuccessfulOverallFeedbackFragment() : Hilt_SuccessfulOverallFeedbackFragment() {

    @Inject lateinit var overallFeedbackNavigator: OverallFeedbackNavigator
    @Inject lateinit var promotionNavigator: PromotionNavigator

    /**
     * These lambdas read the navigators only when invoked, because the property initializers run
     * at construction, before injection, when reading a lateinit field would throw.
     */
    private val onCloseClick = { overallFeedbackNavigator.navigateBackFromOverallFeedback(this) }
    private val onNavigateToPromotion: (itemId: Int) -> Unit = { promotionNavigator.navigateToForcedPromotion(this, it) }
    /**
     * The argument is read on first access. requireArguments() throws if there are no arguments,
     * and getInt returns 0 if the key is missing.
     */
    private val itemId by lazy { requireArguments().getInt(BUNDLE_ITEM_ID) }

    companion object {
        /**
         * Callers must put the item id under this key when creating the fragment.
         */
        const val BUNDLE_ITEM_ID = "SuccessfulOverallFeedbackFragment:itemId"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view's lifecycle owner is destroyed, so it follows the
        // fragment's view lifecycle rather than window detachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BgTheme {
                SuccessfulOverallFeedbackScreen(
                    itemId = itemId,
                    onCloseClick = onCloseClick,
                    onNavigateToPromotion = onNavigateToPromotion
                )
            }
        }
    }
}
