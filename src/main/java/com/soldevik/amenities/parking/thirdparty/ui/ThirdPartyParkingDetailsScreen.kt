/*
 * Shows the details of one third-party parking place in a bottom sheet and connects it to an
 * MVI-style view model. The screen composable collects state, sends a LoadData intent, turns taps
 * into intents, and maps the view model's one-shot UI events to the caller's navigation callbacks.
 * The content composable is stateless and builds the header, contact rows and optional map button
 * from the state alone. Each new state asks the host to re-measure the sheet, and a
 * single-consumption dismiss flag closes the dialog.
 */
package com.soldevik.amenities.parking.thirdparty.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.soldevik.amenities.parking.thirdparty.arch.viewmodel.ThirdPartyParkingDetailsIntent
import com.soldevik.amenities.parking.thirdparty.arch.viewmodel.ThirdPartyParkingDetailsState
import com.soldevik.amenities.parking.thirdparty.arch.viewmodel.ThirdPartyParkingDetailsUIEvent
import com.soldevik.amenities.parking.thirdparty.arch.viewmodel.ThirdPartyParkingDetailsViewModel
import com.soldevik.amenities.parking.thirdparty.ui.items.ThirdPartyParkingDetailsItem
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.bottomsheet.AnimatedHandle
import com.soldevik.designsystem.compose.button.BgIconButton
import com.soldevik.designsystem.compose.button.GhostButton
import com.soldevik.designsystem.compose.button.GhostButtonSize
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellEndAccessory
import com.soldevik.designsystem.compose.cell.CellTitle
import com.soldevik.designsystem.compose.cell.legacyCellPaddingValues
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.label.BgLabel
import com.soldevik.designsystem.compose.label.BgLabelStyle
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.guestapp.features.home.myplace.details.amenities.R
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

/**
 * Tags attached with Modifier.testTag so UI tests can find nodes by these strings. Renaming a
 * value breaks any test that looks it up.
 */
internal const val THIRD_PARTY_DETAILS_ROOT_TAG = "third_party_details_root_tag"
internal const val THIRD_PARTY_DETAILS_LOCATION_TAG = "third_party_details_location_tag"
internal const val THIRD_PARTY_DETAILS_SHARE_TAG = "third_party_details_share_tag"
internal const val THIRD_PARTY_DETAILS_OPEN_MAP_TAG = "third_party_details_open_map_tag"
internal const val THIRD_PARTY_DETAILS_WEBSITE_TAG = "third_party_details_website_tag"
internal const val THIRD_PARTY_DETAILS_PHONE_TAG = "third_party_details_phone_tag"
internal const val THIRD_PARTY_DETAILS_EMAIL_TAG = "third_party_details_email_tag"

/**
 * The viewModel parameter has a default and comes before required lambdas, so callers must pass
 * the lambdas by name. Tests can pass their own view model instead of the Hilt-provided one.
 */
@Composable
internal fun ThirdPartyParkingDetailsScreen(
    thirdPartyParkingName: String,
    viewModel: ThirdPartyParkingDetailsViewModel = hiltViewModel(),
    onWebsiteClicked: (String) -> Unit,
    onPhoneClicked: (String) -> Unit,
    onEmailClicked: (String) -> Unit,
    onShareClicked: (TextResource) -> Unit,
    onNavigateToMap: (String) -> Unit,
    requestNewHeight: () -> Unit,
    dismissDialog: () -> Unit
) {
    val viewState = viewModel.collectAsState()

    // Keyed on the state value, so this effect reruns on first composition and whenever the state
    // stops being equal to the previous one. Added items or labels change the content height, and
    // requestNewHeight lets the host sheet resize.
    LaunchedEffect(viewState.value) {
        requestNewHeight()
    }

    // Clicks reach these callbacks only through the view model. A tap becomes an intent, the view
    // model emits an event, and the event is routed to one callback here.
    viewModel.observeUIEvent { event ->
        when (event) {
            is ThirdPartyParkingDetailsUIEvent.WebsiteClicked -> onWebsiteClicked(event.url)
            is ThirdPartyParkingDetailsUIEvent.PhoneNumberClicked -> onPhoneClicked(event.phoneNumber)
            is ThirdPartyParkingDetailsUIEvent.EmailClicked -> onEmailClicked(event.email)
            is ThirdPartyParkingDetailsUIEvent.ShareClicked -> onShareClicked(event.textToShare)
            is ThirdPartyParkingDetailsUIEvent.OpenMapClicked -> onNavigateToMap(event.address)
        }
    }

    // The parking name reaches the view model only through this LoadData intent. The screen itself
    // never uses the name to render anything.
    OnceEffect {
        viewModel.processIntent(ThirdPartyParkingDetailsIntent.LoadData(thirdPartyParkingName))
    }

    // The share and map intents carry no data. The view model supplies the text to share and the
    // address from its own state, as the events above show.
    ThirdPartyParkingDetailsContent(
        state = viewState.value,
        onWebsiteClick = { viewModel.processIntent(ThirdPartyParkingDetailsIntent.WebsiteClick(it)) },
        onPhoneNumberClick = { viewModel.processIntent(ThirdPartyParkingDetailsIntent.PhoneNumberClick(it)) },
        onEmailClick = { viewModel.processIntent(ThirdPartyParkingDetailsIntent.EmailClick(it)) },
        onShareClick = { viewModel.processIntent(ThirdPartyParkingDetailsIntent.ShareClick) },
        onOpenMapClick = { viewModel.processIntent(ThirdPartyParkingDetailsIntent.OpenMap) },
    )

    // This is checked during composition. The comparison with true covers a nullable result: null
    // or false leaves the dialog open. Only a true value calls dismissDialog.
    if (viewState.value.dismissDialog.contentIfNotHandled == true) {
        dismissDialog()
    }
}

/**
 * Takes plain state and lambdas, with no view model, so it can be previewed or tested with a
 * hand-built ThirdPartyParkingDetailsState.
 */
@Composable
internal fun ThirdPartyParkingDetailsContent(
    state: ThirdPartyParkingDetailsState,
    onWebsiteClick: (String) -> Unit,
    onPhoneNumberClick: (String) -> Unit,
    onEmailClick: (String) -> Unit,
    onShareClick: () -> Unit,
    onOpenMapClick: () -> Unit
) {
    // spacedBy puts 24dp only between children that are placed. When OpenMapButton emits nothing,
    // no trailing gap is added below the details.
    Column(
        modifier = Modifier
            .padding(top = 16.dp, bottom = 32.dp)
            .testTag(THIRD_PARTY_DETAILS_ROOT_TAG),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // The location TextResource is resolved to a string here. A null location stays null,
        // which hides the whole label row in Header.
        Header(
            location = state.location?.composeString(),
            title = state.title,
            eta = state.eta,
            onShareClick = onShareClick
        )

        Details(
            items = state.items,
            onWebsiteClick = onWebsiteClick,
            onPhoneNumberClick = onPhoneNumberClick,
            onEmailClick = onEmailClick
        )

        OpenMapButton(
            address = state.address,
            onClick = onOpenMapClick
        )
    }
}

@Composable
private fun Header(
    location: String?,
    title: String,
    eta: TextResource?,
    onShareClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimatedHandle()
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The ETA is shown only next to a location. For example, location null with eta "5
            // min" shows no labels at all, only the share button.
            location?.let {
                Labels(
                    location = it,
                    eta = eta
                )
            }
            // The weighted spacer takes the leftover width, so the share button stays at the end
            // whether or not labels are shown.
            Spacer(Modifier.weight(1f))
            ShareButton(onShareClick)
        }
        Title(title = title)
        Spacer(Modifier.height(16.dp))
        BgDivider(modifier = Modifier.padding(horizontal = 16.dp))
    }
}

/**
 * The RowScope receiver is what makes Modifier.align available. It centres the labels vertically
 * even though the parent row aligns its children to the top.
 */
@Composable
private fun RowScope.Labels(
    location: String,
    eta: TextResource?
) {
    Row(
        modifier = Modifier.align(Alignment.CenterVertically),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BgLabel(
            text = location,
            modifier = Modifier.testTag(THIRD_PARTY_DETAILS_LOCATION_TAG),
            style = BgLabelStyle.INFORMATIVE
        )
        // The ETA label, with its walking icon, is added only when an ETA is present. Spacing
        // between the two labels comes from the row's 8dp arrangement.
        eta?.let {
            BgLabel(
                text = it.composeString(),
                style = BgLabelStyle.INFORMATIVE,
                icon = Icons.manWalking,
            )
        }
    }
}

@Composable
private fun Title(title: String) {
    BgText(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        style = BgTheme.typography.h3,
    )
}

/**
 * The section heading is drawn even when items is empty. In that case only the heading appears.
 */
@Composable
private fun Details(
    items: List<ThirdPartyParkingDetailsItem>,
    onWebsiteClick: (String) -> Unit,
    onPhoneNumberClick: (String) -> Unit,
    onEmailClick: (String) -> Unit,
) {
    Column {
        BgText(
            text = stringResource(R.string.amenities_parking_third_party_parking_details),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = BgTheme.typography.body1,
        )
        // Rows follow the list order. Each item type picks its matching row, so several items of
        // the same type all get the same test tag.
        items.forEach {
            when (it) {
                is ThirdPartyParkingDetailsItem.WebsiteItem -> WebsiteItem(it.websiteUrl, onWebsiteClick)
                is ThirdPartyParkingDetailsItem.EmailItem -> EmailItem(it.email, onEmailClick)
                is ThirdPartyParkingDetailsItem.PhoneNumberItem -> PhoneNumberItem(it.phoneNumber, onPhoneNumberClick)
            }
        }
    }
}

@Composable
private fun WebsiteItem(
    website: String,
    onClick: (String) -> Unit
) {
    // The whole cell is clickable, not just the trailing icon.
    ListItem(
        modifier = Modifier.testTag(THIRD_PARTY_DETAILS_WEBSITE_TAG),
        title = stringResource(R.string.amenities_parking_third_party_parking_website),
        subtitle = website,
        trailingIcon = Icons.externalLink,
        onClick = { onClick(website) }
    )
}

@Composable
private fun PhoneNumberItem(
    phoneNumber: String,
    onClick: (String) -> Unit
) {
    ListItem(
        modifier = Modifier.testTag(THIRD_PARTY_DETAILS_PHONE_TAG),
        title = stringResource(R.string.amenities_parking_third_party_parking_phone_number),
        subtitle = phoneNumber,
        trailingIcon = Icons.phone,
        onClick = { onClick(phoneNumber) }
    )
}

@Composable
private fun EmailItem(
    email: String,
    onClick: (String) -> Unit
) {
    ListItem(
        modifier = Modifier.testTag(THIRD_PARTY_DETAILS_EMAIL_TAG),
        title = stringResource(R.string.amenities_parking_third_party_parking_email_address),
        subtitle = email,
        trailingIcon = Icons.envelope,
        onClick = { onClick(email) }
    )
}

/**
 * The click handler adds clickable to the caller's modifier, so a test tag set by the caller stays
 * on the same node. The handler passes back the string the row was built with.
 */
@Composable
private fun ListItem(
    modifier: Modifier,
    title: String,
    subtitle: String,
    trailingIcon: DrawableResource.BgIcon,
    onClick: () -> Unit,
) {
    BgCell(
        modifier = modifier.clickable(onClick = onClick),
        cellBody = CellBody.Text(subtitle),
        cellTitle = CellTitle.Text(title),
        cellEndAccessory = CellEndAccessory.FlatIcon(trailingIcon),
        paddingValues = legacyCellPaddingValues
    )
}

@Composable
private fun OpenMapButton(address: String?, onClick: () -> Unit) {
    // When the address is null, no button is drawn. The address itself is not passed to onClick;
    // the map intent relies on the view model's state.
    if (address != null) {
        GhostButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .testTag(THIRD_PARTY_DETAILS_OPEN_MAP_TAG),
            text = stringResource(R.string.amenities_parking_third_party_parking_open_in_maps),
            size = GhostButtonSize.Small,
            onClick = onClick
        )
    }
}

/**
 * The 16dp start padding keeps the icon button away from the labels when they stretch towards it.
 */
@Composable
private fun ShareButton(onClick: () -> Unit) {
    BgIconButton(
        modifier = Modifier
            .padding(start = 16.dp)
            .testTag(THIRD_PARTY_DETAILS_SHARE_TAG),
        onClick = onClick,
        icon = {
            BgIcon(
                icon = Icons.share,
                tint = BgTheme.colors.iconNeutralPrimary
            )
        },
    )
}
