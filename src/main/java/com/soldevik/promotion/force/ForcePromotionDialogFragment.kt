/*
 * Shows a non-cancelable Compose promotion dialog for the item id passed in the arguments bundle,
 * inside a rounded Material-shaped dialog window. Hilt injects the analytics tracker before the
 * view exists, and a page view is logged once the view is created. The composable either just
 * dismisses or hands back a network and channel URL, which is tracked, opened through Custom Tabs
 * and then followed by dismissal. Callers must put BUNDLE_ITEM_ID into the arguments.
 */
package com.soldevik.promotion.force

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.soldevik.cct.CustomTabsOnUrlClickListener
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.SocialNetwork
import com.soldevik.promotion.analytics.PromotionAnalyticsTracker
import com.soldevik.promotion.analytics.PromotionPageViewTitle
import com.soldevik.promotion.models.SocialNetworkResourcesProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ForcePromotionDialogFragment : Hilt_ForcePromotionDialogFragment() {

  @Inject
  lateinit var promotionAnalyticsTracker: PromotionAnalyticsTracker

  @Inject
  lateinit var resourcesProvider: SocialNetworkResourcesProvider

  companion object {
    const val BUNDLE_ITEM_ID = "ForcePromotionDialogFragment:itemId"
  }

  /**
   * Lazy because arguments are only readable after the fragment is created; a missing key yields 0
   * from getInt.
   */
  private val itemId by lazy { requireArguments().getInt(BUNDLE_ITEM_ID) }
  /**
   * Lazy since requireActivity throws before the fragment is attached.
   */
  private val urlClickListener by lazy { CustomTabsOnUrlClickListener(requireActivity()) }
  /**
   * Tracks the chosen network first, then opens the URL, then dismisses, so the event is logged
   * before the dialog closes.
   */
  private val redirectToPromoteChannel: (SocialNetwork, String) -> Unit = { socialNetwork, channelUrl ->
    promotionAnalyticsTracker.trackForcePromoteUsEvent(socialNetwork)
    urlClickListener.onUrlClick(null, channelUrl)
    dismiss()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, com.soldevik.designsystem.R.style.Widget_BG_Dialog_Fragment)
    // Back presses and outside taps cannot close it; only the composable's callbacks dismiss.
    isCancelable = false
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return ComposeView(requireContext())
      .apply {
        val materialShapeDrawable = MaterialShapeDrawable(
          ShapeAppearanceModel.builder(
            requireContext(),
            com.soldevik.designsystem.R.style.ShapeAppearanceOverlay_BG_Dialog,
            0
          ).build()
        )

        // Gives the window the rounded shape from the overlay style instead of the default dialog
        // background.
        dialog?.window?.setBackgroundDrawable(materialShapeDrawable)

        // Disposes the composition when the fragment's view lifecycle is destroyed rather than on
        // window detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
          BgTheme {
            ForcePromotionDialog(itemId = itemId, onDismiss = { dismiss() }, onRedirectToChannel = redirectToPromoteChannel)
          }
        }
      }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs on each view creation, so a recreated view logs another page view.
    promotionAnalyticsTracker.pageView(PromotionPageViewTitle.CHANNEL_PROMOTION)
  }
}
