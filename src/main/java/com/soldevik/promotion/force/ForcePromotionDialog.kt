/*
 * Shows a promotion dialog for one item: it asks a view model to load data, then draws an icon, a
 * message and a small progress indicator. ForcePromotionDialog connects the view model: it
 * collects its state, routes persisted UI events to the caller's callbacks, and sends LoadData
 * with the given itemId. ForcePromotionContent only draws the state it is given. Because of that
 * split, the preview can render a default ForcePromotionState without a view model.
 */
package com.soldevik.promotion.force

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.SocialNetwork
import com.soldevik.promotion.force.arch.viewmodel.Dismiss
import com.soldevik.promotion.force.arch.viewmodel.ForcePromotionState
import com.soldevik.promotion.force.arch.viewmodel.ForcePromotionUIEvent
import com.soldevik.promotion.force.arch.viewmodel.ForcePromotionViewModel
import com.soldevik.promotion.force.arch.viewmodel.LoadData
import com.soldevik.promotion.force.arch.viewmodel.RedirectToChannel
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

@Composable
fun ForcePromotionDialog(
    itemId: Int,
    onDismiss: () -> Unit,
    onRedirectToChannel: (socialNetwork: SocialNetwork, channelUrl: String) -> Unit,
    viewModel: ForcePromotionViewModel = hiltViewModel()
) {
    val state by viewModel.collectAsState()

    // The handler is remembered with both callbacks as keys, so it is rebuilt only when the caller
    // passes new lambdas. Dismiss calls onDismiss. RedirectToChannel passes its socialNetwork and
    // channelUrl to onRedirectToChannel unchanged.
    val onEvent: suspend (ForcePromotionUIEvent) -> Unit = remember(onDismiss, onRedirectToChannel) {
        { event: ForcePromotionUIEvent ->
            when (event) {
                is Dismiss -> onDismiss()
                is RedirectToChannel -> onRedirectToChannel(
                    event.socialNetwork, event.channelUrl
                )
            }
        }
    }
    viewModel.observePersistedUIEvents(onUiEvent = onEvent)

    // LoadData is requested inside OnceEffect rather than in the composable body. Calling it in
    // the body would send it again on every recomposition triggered by state changes.
    OnceEffect {
        viewModel.processIntent(LoadData(itemId = itemId))
    }
    ForcePromotionContent(state)
}

@Composable
fun ForcePromotionContent(state: ForcePromotionState) {
    Column(
        modifier = Modifier
            .background(color = BgTheme.bgSurfaceColors.surfacePrimary)
            .padding(
                vertical = 24.dp
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified is passed as the tint, so the icon is drawn without a single tint
        // colour.
        BgIcon(
            painter = state.socialNetworkIcon,
            size = BgIconSize.Custom(56.dp),
            tint = Color.Unspecified
        )
        // The message is centred to match the column's horizontal centring.
        BgText(
            text = state.message,
            style = BgTheme.typography.body1,
            textAlign = TextAlign.Center
        )
        BgProgressIndicator(
            size = BgProgressIndicatorSize.Small
        )
    }
}

@Preview
@Composable
fun ForcePromotionPreview() {
    BgTheme {
        ForcePromotionContent(state = ForcePromotionState())
    }
}
