/*
 * Builds a themed screen scaffold whose top bar is either a fixed small app bar or a large app bar
 * that collapses as content scrolls. BgScaffold first resolves its many alias parameters to one
 * value per setting, then creates a scroll behaviour and hands everything to Toolbar, which picks
 * SmallAppBar or CollapsableToolbar by type. Both bars share Action and ToolbarIcon, so navigation
 * and action slots look alike in either mode. The tag constants mark the title, navigation icon
 * and action nodes so UI tests in this module can find them.
 */
package com.soldevik.designsystem.compose.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.soldevik.designsystem.compose.button.BgIconButton
import com.soldevik.designsystem.compose.button.FlatButton
import com.soldevik.designsystem.compose.button.FlatButtonSize
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.BgIconSize
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.mirroringBackIcon
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.toolbar.ActionMethod
import com.soldevik.designsystem.compose.toolbar.BgAppBar
import com.soldevik.designsystem.compose.toolbar.BgSmallAppBar

/**
 * Applied to the large title in collapsable mode and to the only title in small mode; the
 * collapsed small title carries no tag.
 */
internal const val BG_TOOLBAR_TITLE_TAG = "BGToolbarTitleTag"
/**
 * Set on the inner ToolbarIcon, not on the outer button that wraps it.
 */
internal const val BG_TOOLBAR_NAVIGATION_ICON_TAG = "BGToolbarNavigationIconTag"
/**
 * Passed through Action to whichever button or icon it renders; nothing carries it for NoAction.
 */
internal const val BG_TOOLBAR_ACTION_TAG = "BGToolbarActionTag"

/**
 * Bg Scaffold is a Scaffold with a TopAppBar.
 * There are two types of ScaffoldToolbarType : SmallToolbar & CollapsableToolbar and you should pass to it via
 * type parameter
 * @param title of the Toolbar
 * @param modifier of the Scaffold
 * @param type of the Toolbar -> SmallToolbar , CollapsableToolbar
 * @param navigationIcon of the Toolbar
 * @param onClickNavigationIcon to get notified about click event
 * @param actionMethod is the button that we can use in the top right corner
 * @param backgroundColor of the Scaffold
 * @param onClickAction to get notified about click event
 * @param content that will go under the TopAppBar
 */
@Composable
fun BgScaffold(
    title: String = "",
    modifier: Modifier = Modifier,
    type: ScaffoldToolbarType = ScaffoldToolbarType.CollapsableToolbar,
    navigationIcon: DrawableResource.BgIcon? = mirroringBackIcon(),
    onClickNavigationIcon: () -> Unit = { },
    actionMethod: ActionMethod = ActionMethod.NoAction,
    backgroundColor: Color = BgTheme.colors.background,
    onClickAction: () -> Unit = { },
    // The same values under the other names callers give them; pass one of each.
    toolbarTitle: String = title,
    screenTitle: String = toolbarTitle,
    toolbarType: ScaffoldToolbarType = type,
    scaffoldToolbarType: ScaffoldToolbarType = toolbarType,
    icon: DrawableResource.BgIcon? = navigationIcon,
    iconRight: DrawableResource.BgIcon? = icon,
    actionIcon: DrawableResource.BgIcon? = iconRight,
    onCloseIcon: DrawableResource.BgIcon? = actionIcon,
    topNavigationIcon: DrawableResource.BgIcon? = onCloseIcon,
    navIcon: DrawableResource.BgIcon? = topNavigationIcon,
    toolbarRes: DrawableResource.BgIcon? = navIcon,
    onNavigateUp: () -> Unit = onClickNavigationIcon,
    onNavigateBack: () -> Unit = onNavigateUp,
    onNavigationIconClick: () -> Unit = onNavigateBack,
    onNavigationIconClicked: () -> Unit = onNavigationIconClick,
    onNavigationClick: () -> Unit = onNavigationIconClicked,
    onNavigationButtonClick: () -> Unit = onNavigationClick,
    onNavIconClick: () -> Unit = onNavigationButtonClick,
    onNavIconClicked: () -> Unit = onNavIconClick,
    onIconClick: () -> Unit = onNavIconClicked,
    onCloseIconClick: () -> Unit = onIconClick,
    onTopNavigationIcon: () -> Unit = onCloseIconClick,
    onBackClicked: () -> Unit = onTopNavigationIcon,
    onBackBtnClick: () -> Unit = onBackClicked,
    toolbarNavigationIconOnClick: () -> Unit = onBackBtnClick,
    onActionClick: () -> Unit = onClickAction,
    onClickActionMethod: () -> Unit = onActionClick,
    scaffoldBackgroundColor: Color = backgroundColor,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Each alias parameter defaults to the one before it, so the last name in a chain wins when a
    // caller passes several. For example, passing only title = "Home" flows through toolbarTitle
    // to screenTitle, while also passing screenTitle = "Inbox" shows "Inbox". For icons, every
    // name from navigationIcon through iconRight, actionIcon and onCloseIcon ends in toolbarRes
    // and is drawn as the navigation icon. These locals shadow the parameters, so all code below
    // sees only the resolved values.
    val title = screenTitle
    val type = scaffoldToolbarType
    val navigationIcon = toolbarRes
    val onClickNavigationIcon = toolbarNavigationIconOnClick
    val onClickAction = onClickActionMethod
    val backgroundColor = scaffoldBackgroundColor
    // Created on every composition whatever the type, but its state is remembered, so the collapse
    // progress survives recomposition.
    val toolbarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state = rememberTopAppBarState()
    )
    // Only the collapsable bar is wired to nested scroll, so scrolling content shrinks the large
    // title; the small bar never receives scroll events and stays fixed.
    val scaffoldModifier = when (type) {
        ScaffoldToolbarType.SmallToolbar -> modifier
        ScaffoldToolbarType.CollapsableToolbar -> modifier.nestedScroll(
            toolbarScrollBehavior.nestedScrollConnection
        )
    }
    // contentColor is left unspecified, so the scaffold imposes no default content colour on its
    // children.
    Scaffold(
        modifier = scaffoldModifier,
        containerColor = backgroundColor,
        contentColor = Color.Unspecified,
        topBar = {
            Toolbar(
                title = title,
                navigationIcon = navigationIcon,
                onClickNavigationIcon = onClickNavigationIcon,
                actionMethod = actionMethod,
                onClickAction = onClickAction,
                behavior = toolbarScrollBehavior,
                type = type,
            )
        },
        content = { innerPadding ->
            Box(
                modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
                contentAlignment = Alignment.TopStart,
            ) { content(innerPadding) }
        }
    )
}

/**
 * Routes to one of the two bar composables; the scroll behaviour is only used by the collapsable
 * branch.
 */
@Composable
private fun Toolbar(
    title: String,
    navigationIcon: DrawableResource.BgIcon?,
    onClickNavigationIcon: () -> Unit,
    actionMethod: ActionMethod,
    onClickAction: () -> Unit,
    behavior: TopAppBarScrollBehavior,
    type: ScaffoldToolbarType,
) {
    when (type) {
        ScaffoldToolbarType.SmallToolbar -> SmallAppBar(
            title = title,
            navigationIcon = navigationIcon,
            onClickNavigationIcon = onClickNavigationIcon,
            actionMethod = actionMethod,
            onClickAction = onClickAction,
        )

        ScaffoldToolbarType.CollapsableToolbar -> CollapsableToolbar(
            title = title,
            navigationIcon = navigationIcon,
            onClickNavigationIcon = onClickNavigationIcon,
            actionMethod = actionMethod,
            onClickAction = onClickAction,
            behavior = behavior,
        )
    }
}

/**
 * Renders the large bar: an h1 title aligned to the start while expanded and an h4 title centred
 * once collapsed, both cut off with an ellipsis when too long. The navigation slot stays empty
 * when the icon is null, and the scroll behaviour from BgScaffold drives the change between the
 * two titles.
 */
@Composable
private fun CollapsableToolbar(
    title: String,
    navigationIcon: DrawableResource.BgIcon?,
    onClickNavigationIcon: () -> Unit,
    actionMethod: ActionMethod,
    onClickAction: () -> Unit,
    behavior: TopAppBarScrollBehavior,
) {
    BgAppBar(
        largeTitle = {
            BgText(
                text = title,
                style = BgTheme.typography.h1,
                modifier = Modifier
                    .testTag(BG_TOOLBAR_TITLE_TAG)
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
            )
        },
        smallTitle = {
            BgText(
                text = title,
                style = BgTheme.typography.h4,
                modifier = Modifier
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
            )
        },
        navigationIcon = {
            if (navigationIcon != null) {
                // ToolbarIcon wraps its own BgIconButton with the same handler, so the icon sits
                // inside two nested buttons that both call onClickNavigationIcon.
                BgIconButton(onClick = onClickNavigationIcon) {
                    ToolbarIcon(
                        modifier = Modifier
                            .testTag(BG_TOOLBAR_NAVIGATION_ICON_TAG),
                        icon = navigationIcon,
                        size = BgIconSize.Small,
                        onClick = onClickNavigationIcon,
                    )
                }
            }
        },
        actions = {
            Action(
                modifier = Modifier.testTag(BG_TOOLBAR_ACTION_TAG),
                actionMethod = actionMethod,
                onClickAction = onClickAction,
            )
        },
        scrollBehavior = behavior,
    )
}

/**
 * Renders the fixed bar with a centred h4 title and no overflow setting, so long titles use the
 * text default rather than an ellipsis. A null icon leaves the navigation slot empty, as in the
 * collapsable bar.
 */
@Composable
private fun SmallAppBar(
    title: String,
    navigationIcon: DrawableResource.BgIcon?,
    onClickNavigationIcon: () -> Unit,
    actionMethod: ActionMethod,
    onClickAction: () -> Unit,
) {
    BgSmallAppBar(
        navigationIcon = {
            if (navigationIcon != null) {
                BgIconButton(onClick = onClickNavigationIcon) {
                    ToolbarIcon(
                        modifier = Modifier.testTag(BG_TOOLBAR_NAVIGATION_ICON_TAG),
                        icon = navigationIcon,
                        size = BgIconSize.Small,
                        onClick = onClickNavigationIcon,
                    )
                }
            }
        },
        title = {
            BgText(
                text = title,
                style = BgTheme.typography.h4,
                modifier = Modifier
                    .testTag(BG_TOOLBAR_TITLE_TAG)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        },
        actions = {
            Action(
                modifier = Modifier
                    .testTag(BG_TOOLBAR_ACTION_TAG),
                actionMethod = actionMethod,
                onClickAction = onClickAction,
            )
        },
    )
}

/**
 * Maps the action choice to a widget: a small flat text button, a medium icon or nothing. Both
 * visible forms call the same onClickAction.
 */
@Composable
private fun Action(
    modifier: Modifier,
    actionMethod: ActionMethod,
    onClickAction: () -> Unit,
) {
    when (actionMethod) {
        is ActionMethod.Button -> {
            ToolbarButton(
                modifier = modifier,
                title = actionMethod.title,
                onClick = onClickAction,
            )
        }

        // Renders nothing, so the bar's actions slot stays empty and no node carries the action
        // test tag.
        ActionMethod.NoAction -> Unit
        is ActionMethod.Icon -> {
            // Action icons use Medium size, while navigation icons use Small.
            ToolbarIcon(
                modifier = modifier,
                icon = actionMethod.icon,
                size = BgIconSize.Medium,
                onClick = onClickAction,
            )
        }
    }
}

/**
 * Always uses the small flat button size so the text fits in the bar.
 */
@Composable
private fun ToolbarButton(modifier: Modifier, title: String, onClick: () -> Unit) {
    FlatButton(
        modifier = modifier,
        text = title,
        size = FlatButtonSize.Small,
        onClick = onClick,
    )
}

/**
 * Internal so other components in this module can reuse the same clickable icon; the modifier goes
 * on the button, so test tags land on the clickable node.
 */
@Composable
internal fun ToolbarIcon(
    modifier: Modifier,
    icon: DrawableResource.BgIcon,
    size: BgIconSize,
    onClick: () -> Unit,
) {
    BgIconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        BgIcon(
            imageVector = icon,
            size = size,
        )
    }
}
