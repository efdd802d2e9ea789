/*
 * Loads one inbox item by id and shows progress or failure until the view model emits a navigation
 * event. InboxItemRouterScreen collects the view model's state and routes its persisted UI events
 * to the caller's navigation callbacks. It sends LoadInboxItem through OnceEffect and sends it
 * again when the user retries. InboxItemRouterContent only reads the state it is given: it picks
 * the toolbar icon and draws either a loading indicator or an error slate.
 */
package com.soldevik.guestapp.features.home.inbox.router.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.icon.mirroringBackIcon
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel.InboxItemRouterState
import com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel.InboxItemRouterViewModel
import com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel.LoadInboxItem
import com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel.NavigateBack
import com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel.NavigateToInboxItem
import com.soldevik.inbox.R
import com.soldevik.inbox.models.InboxItem
import com.soldevik.ui.Slate
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

/**
 * The same nullable inboxItemId is passed unchanged to both the initial load and every retry, so a
 * retry repeats exactly the first request.
 */
@Composable
fun InboxItemRouterScreen(
	inboxItemId: Int?,
	model: InboxItemRouterViewModel = viewModel(),
	onClickNavigationIcon: () -> Unit,
	navigateToInboxItem: (InboxItem) -> Unit
) {
	val uiState = model.collectAsState()

	// NavigateBack reuses the toolbar's back handler, so leaving the screen from the view model
	// and from the navigation icon behaves the same way.
	model.observePersistedUIEvents { uiEvent ->
		when (uiEvent) {
			NavigateBack -> onClickNavigationIcon()
			is NavigateToInboxItem -> navigateToInboxItem(uiEvent.inboxItem)
		}
	}

	InboxItemRouterContent(
		state = uiState.value,
		onClickNavigationIcon = onClickNavigationIcon,
		onTryAgainClick = {
			model.processIntent(LoadInboxItem(inboxItemId))
		}
	)

	// The retry button and this effect send the same intent, so the view model handles a first
	// load and a retry identically.
	OnceEffect {
		model.processIntent(LoadInboxItem(inboxItemId))
	}
}

@Composable
fun InboxItemRouterContent(
	state: InboxItemRouterState,
	onClickNavigationIcon: () -> Unit,
	onTryAgainClick: () -> Unit
) {
	// A null content type returns before the scaffold, so nothing is drawn, not even the toolbar.
	val contentType = state.contentType ?: return

	BgScaffold(
		title = "",
		toolbarType = ScaffoldToolbarType.SmallToolbar,
		navigationIcon = when (state.toolbarIcon) {
			InboxItemRouterState.ToolbarIcon.Back -> mirroringBackIcon()
			InboxItemRouterState.ToolbarIcon.Dismiss -> Icons.close
		},
		onClickNavigationIcon = onClickNavigationIcon
	) { paddings ->
		// Shift the content up so it starts behind the toolbar
		Box(
			modifier = Modifier
				.fillMaxSize()
				.offset(y = -paddings.calculateTopPadding()),
			contentAlignment = Alignment.TopStart
		) {
			// Loading and Error are the only content types handled inside the scaffold body.
			when (contentType) {
				InboxItemRouterState.ContentType.Loading -> {
					InboxLoadingState()
				}
				InboxItemRouterState.ContentType.Error -> {
					InboxErrorState(onTryAgainClick)
				}
			}
		}
	}
}

@Composable
fun InboxItemRouterScreenPreview() {
	BgTheme {

	}
}

@Composable
private fun InboxLoadingState() {
	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		BgProgressIndicator(size = BgProgressIndicatorSize.Small)
		BgText(
			text = stringResource(R.string.inbox_item_router_loading_title),
			style = BgTheme.typography.body1,
			modifier = Modifier.padding(top = 8.dp)
		)
	}
}

@Composable
private fun InboxErrorState(
	onTryAgainClick: () -> Unit
) {
	// Unlike the loading column, the error slate is start-aligned horizontally and keeps a 16dp
	// margin on each side.
	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.Start
	) {
		Slate(
			icon = Icons.Illustrations.construction,
			title = stringResource(R.string.inbox_item_router_error_title),
			description = stringResource(R.string.inbox_item_router_error_description),
			buttonText = stringResource(R.string.inbox_item_router_error_button),
			onButtonClick = onTryAgainClick,
			modifier = Modifier.padding(horizontal = 16.dp)
		)
	}
}
