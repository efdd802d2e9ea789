/*
 * Shows a story-style, full-screen guide in which each page describes one stay item.
 * StayGuideScreen connects the view model to the UI. It reads the view model's state, turns
 * persisted UI events into navigation callbacks, asks for data once, and sends page changes and
 * button clicks back as intents. StayGuideContent draws a StoryPager with a close button layered
 * on top. Each page is drawn by BaseStayGuideScreen from the item's resources and colours.
 */
package com.soldevik.myplace.stayguide.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.compose.semantics.drawableId
import com.soldevik.designsystem.R
import com.soldevik.designsystem.compose.button.BgIconButton
import com.soldevik.designsystem.compose.button.GhostButton
import com.soldevik.designsystem.compose.button.GhostButtonColors
import com.soldevik.designsystem.compose.button.GhostButtonStyle
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.image.Image
import com.soldevik.designsystem.compose.story.StoryPager
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.DetailType
import com.soldevik.myplace.stayguide.arch.viewmodel.ChangeGuide
import com.soldevik.myplace.stayguide.arch.viewmodel.ClickAction
import com.soldevik.myplace.stayguide.arch.viewmodel.LoadData
import com.soldevik.myplace.stayguide.arch.viewmodel.NavigateToAmenityList
import com.soldevik.myplace.stayguide.arch.viewmodel.NavigateToPackages
import com.soldevik.myplace.stayguide.arch.viewmodel.NavigateToParking
import com.soldevik.myplace.stayguide.arch.viewmodel.NavigateToPropertyDetails
import com.soldevik.myplace.stayguide.arch.viewmodel.NavigateToSupport
import com.soldevik.myplace.stayguide.arch.viewmodel.NavigateToWifi
import com.soldevik.myplace.stayguide.arch.viewmodel.StayGuideUIEvent
import com.soldevik.myplace.stayguide.arch.viewmodel.StayGuideViewModel
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemTypeResources
import com.soldevik.myplace.stayguide.ui.items.resources
import com.soldevik.myplace.stayguide.ui.items.toBackgroundColor
import com.soldevik.myplace.stayguide.ui.items.toContentColor
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

/**
 * Test tags, so UI tests can find the screen and the text, button and icon on each page.
 */
const val STAY_GUIDE_SCREEN_TAG = "stay_guide_screen_tag"
const val STAY_GUIDE_PAGE_TEXT_TAG = "stay_guide_page_text_tag"
const val STAY_GUIDE_PAGE_BUTTON_TAG = "stay_guide_page_button_tag"
const val STAY_GUIDE_PAGE_ICON_TAG = "stay_guide_page_icon_tag"
const val STAY_GUIDE_PAGE = "stay_guide_page"

@Composable
internal fun StayGuideScreen(
    onNavigateUp: () -> Unit,
    onNavigateToAmenityList: () -> Unit,
    onNavigateToParking: () -> Unit,
    onNavigateToPropertyDetails: (DetailType) -> Unit,
    onNavigateToSupport: () -> Unit,
    onNavigateToPackages: () -> Unit,
    onNavigateToWifi: () -> Unit,
    viewModel: StayGuideViewModel = hiltViewModel(),
) {
    val uiState = viewModel.collectAsState()

    // Each UI event maps to exactly one navigation callback. Only NavigateToPropertyDetails
    // carries data, its detailType, which is passed on to the caller.
    viewModel.observePersistedUIEvents { event: StayGuideUIEvent ->
        when (event) {
            NavigateToAmenityList -> onNavigateToAmenityList()
            NavigateToParking -> onNavigateToParking()
            is NavigateToPropertyDetails -> onNavigateToPropertyDetails(event.detailType)
            NavigateToSupport -> onNavigateToSupport()
            NavigateToPackages -> onNavigateToPackages()
            NavigateToWifi -> onNavigateToWifi()
        }
    }

    // The load request sits inside OnceEffect rather than in the composable body, because code in
    // the body runs again on every recomposition and would send LoadData each time.
    OnceEffect {
        viewModel.processIntent(LoadData)
    }

    // The state's currentIndex is the pager's starting page. Finishing the last story and tapping
    // the close button both call onNavigateUp, so both leave the screen. Swipes come back as
    // ChangeGuide(index) and button taps as ClickAction(item).
    StayGuideContent(
        currentIndex = uiState.value.currentIndex,
        items = uiState.value.items,
        onStoryChanged = { index ->
            viewModel.processIntent(ChangeGuide(index))
        },
        onStoriesFinished = onNavigateUp,
        onDismissClicked = onNavigateUp,
        onClick = { item -> viewModel.processIntent(ClickAction(item)) }
    )
}

@Composable
fun StayGuideContent(
    currentIndex: Int,
    items: List<StayGuideItemType>,
    onStoryChanged: (Int) -> Unit,
    onStoriesFinished: () -> Unit,
    onDismissClicked: () -> Unit,
    onClick: (StayGuideItemType) -> Unit,
) {
    BgTheme(useDarkTheme = false) {
        Box(
            modifier = Modifier
                .testTag(STAY_GUIDE_SCREEN_TAG)
                .fillMaxSize()
        ) {
            // The pageCount lambda reads items.size, so the page count follows the list passed in
            // on each recomposition. An empty list gives a pager with no pages.
            StoryPager(
                initialPage = currentIndex,
                items = items,
                pagerState = rememberPagerState(pageCount = { items.size }),
                onStoryChanged = onStoryChanged,
                onStoriesFinished = onStoriesFinished,
                content = { item ->
                    BaseStayGuideScreen(
                        item = item,
                        onClick = onClick,
                    )
                },
            )

            // This button comes after the pager in the Box, so it is drawn on top of the pages.
            // The offset is applied after the padding: 66dp top and 16dp end, moved 8dp right and
            // 8dp up, places the icon 58dp from the top and 8dp from the right edge. The icon has
            // no content description.
            BgIconButton(
                onClick = onDismissClicked,
                icon = {
                    Image(
                        contentDescription = null,
                        padding = PaddingValues(0.dp),
                        drawableId = R.drawable.vd_cross,
                    )
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 66.dp, end = 16.dp)
                    .offset(x = 8.dp, y = (-8).dp),
            )
        }
    }
}

@Composable
private fun BaseStayGuideScreen(
    item: StayGuideItemType,
    onClick: (StayGuideItemType) -> Unit,
) {
    // The resources and both colours come from the item, so every page can have its own icon,
    // text, button label and colour scheme.
    val resources: StayGuideItemTypeResources = item.resources
    val contentColor = item.toContentColor()
    val backgroundColor = item.toBackgroundColor()
    // The page's test tag is item.value, which gives each page its own tag. The background is set
    // before statusBarsPadding, so the colour also fills the area behind the status bar. The
    // content then starts 98dp below it.
    Column(
        modifier = Modifier
            .testTag(item.value)
            .background(backgroundColor)
            .fillMaxSize()
            .statusBarsPadding()
            .padding(top = 98.dp)
    ) {
        // weight(1f) makes this column fill the height the button does not use, which keeps the
        // button at the bottom. With the extra 100dp, the icon starts 198dp below the status bar.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 100.dp)
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            StayGuideContent(
                itemResources = resources,
                contentColor = contentColor,
            )
        }

        // The whole item is passed back on click, so the caller can tell which page's button was
        // tapped. The border, text and ripple all use contentColor to match the icon and text.
        GhostButton(
            onClick = { onClick(item) },
            text = stringResource(id = resources.button),
            modifier = Modifier
                .testTag(STAY_GUIDE_PAGE_BUTTON_TAG)
                .padding(bottom = 100.dp)
                .padding(horizontal = 32.dp),
            style = GhostButtonStyle.Custom(
                colors = GhostButtonColors(
                    borderColor = contentColor,
                    textColor = contentColor,
                    rippleColor = contentColor,
                )
            )
        )
    }
}

/**
 * A private overload of StayGuideContent. It differs from the pager version only by its
 * parameters, and it draws the icon and paragraphs for a single page.
 */
@Composable
private fun StayGuideContent(
    itemResources: StayGuideItemTypeResources,
    contentColor: Color,
) {
    Column(verticalArrangement = Arrangement.spacedBy(32.dp)) {
        BgIcon(
            iconSize = BgIconSize.Custom(64.dp),
            modifier = Modifier
                .semantics {
                    // Exposes the drawable id in semantics, so tests can check which icon is
                    // shown, not only that an icon exists.
                    drawableId = itemResources.icon.resId
                    testTag = STAY_GUIDE_PAGE_ICON_TAG
                }
                .align(Alignment.Start),
            painter = itemResources.icon,
            tint = contentColor,
        )

        // Only the paragraph block scrolls, so long text stays inside the weighted area and does
        // not push the button off the screen.
        Column(
            modifier = Modifier
                .testTag(STAY_GUIDE_PAGE_TEXT_TAG)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // Each paragraph is a string resource id, drawn in h1 style with 32dp between
            // paragraphs. An empty list leaves this column empty.
            itemResources.paragraphs.forEach {
                BgText(
                    text = stringResource(it),
                    color = contentColor,
                    style = BgTheme.typography.h1,
                )
            }
        }
    }
}

/**
 * Renders the first item type on its own. first() throws if StayGuideItemType has no values.
 */
@Composable
fun BaseStayGuideScreenPreview() {
    BgTheme(useDarkTheme = false) {
        BaseStayGuideScreen(
            item = StayGuideItemType.values().first(),
            onClick = {}
        )
    }
}

/**
 * Renders the full pager with every item type, starting at page 0, and with no-op callbacks.
 */
@Composable
fun StayGuidePreview() {
    BgTheme(useDarkTheme = false) {
        StayGuideContent(
            currentIndex = 0,
            items = StayGuideItemType.values().toList(),
            onStoryChanged = {},
            onStoriesFinished = {},
            onDismissClicked = {},
            onClick = {},
        )
    }
}
