package com.soldevik.designsystem.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

import com.soldevik.designsystem.compose.alertdialog.BgAlertDialogThemeColors
import com.soldevik.designsystem.compose.alertdialog.localBgAlertDialogTheme
import com.soldevik.designsystem.compose.alertdialog.darkBgAlertDialogThemeColors
import com.soldevik.designsystem.compose.alertdialog.lightBgAlertDialogThemeColors
import com.soldevik.designsystem.compose.badge.BgBadgeThemeColors
import com.soldevik.designsystem.compose.badge.localBgBadgeThemeColors
import com.soldevik.designsystem.compose.badge.darkBgBadgeThemeColors
import com.soldevik.designsystem.compose.badge.lightBgBadgeThemeColors
import com.soldevik.designsystem.compose.bottomindicator.BottomIndicatorThemeColors
import com.soldevik.designsystem.compose.bottomindicator.localBottomIndicatorThemeColors
import com.soldevik.designsystem.compose.bottomindicator.darkBottomIndicatorThemeColors
import com.soldevik.designsystem.compose.bottomindicator.lightBottomIndicatorThemeColors
import com.soldevik.designsystem.compose.button.BgFloatingButtonThemeColors
import com.soldevik.designsystem.compose.button.localBgFloatingButtonThemeColors
import com.soldevik.designsystem.compose.button.darkBgFloatingButtonThemeColors
import com.soldevik.designsystem.compose.button.lightBgFloatingButtonThemeColors
import com.soldevik.designsystem.compose.button.BgIconButtonThemeColors
import com.soldevik.designsystem.compose.button.localBgIconButtonThemeColors
import com.soldevik.designsystem.compose.button.darkBgIconButtonThemeColors
import com.soldevik.designsystem.compose.button.lightBgIconButtonThemeColors
import com.soldevik.designsystem.compose.button.localDefaultButtonTheme
import com.soldevik.designsystem.compose.button.darkDefaultButtonTheme
import com.soldevik.designsystem.compose.button.lightDefaultButtonTheme
import com.soldevik.designsystem.compose.button.DefaultButtonTheme
import com.soldevik.designsystem.compose.button.FlatButtonColors
import com.soldevik.designsystem.compose.button.FlatButtonTheme
import com.soldevik.designsystem.compose.button.GhostButtonColors
import com.soldevik.designsystem.compose.button.GhostButtonTheme
import com.soldevik.designsystem.compose.button.UnderlineButtonTheme
import com.soldevik.designsystem.compose.button.localUnderlineButtonTheme
import com.soldevik.designsystem.compose.button.darkUnderlineButtonTheme
import com.soldevik.designsystem.compose.button.lightUnderlineButtonTheme
import com.soldevik.designsystem.compose.card.BgCardThemeColors
import com.soldevik.designsystem.compose.card.localBgCardThemeColors
import com.soldevik.designsystem.compose.card.darkBgCardThemeColors
import com.soldevik.designsystem.compose.card.lightBgCardThemeColors
import com.soldevik.designsystem.compose.cell.BgCellTheme
import com.soldevik.designsystem.compose.cell.localBgCellThemeColors
import com.soldevik.designsystem.compose.cell.darkBgCellThemeColors
import com.soldevik.designsystem.compose.cell.lightBgCellThemeColors
import com.soldevik.designsystem.compose.checkbox.BgCheckboxThemeColors
import com.soldevik.designsystem.compose.checkbox.localBgCheckboxThemeColors
import com.soldevik.designsystem.compose.checkbox.darkBgCheckboxThemeColors
import com.soldevik.designsystem.compose.checkbox.lightBgCheckboxThemeColors
import com.soldevik.designsystem.compose.compose.MarkdownTheme
import com.soldevik.designsystem.compose.compose.localMarkdownTheme
import com.soldevik.designsystem.compose.compose.darkMarkdownTheme
import com.soldevik.designsystem.compose.compose.lightMarkdownTheme
import com.soldevik.designsystem.compose.floatingbubble.FloatingBubbleTheme
import com.soldevik.designsystem.compose.floatingbubble.localFloatingBubbleTheme
import com.soldevik.designsystem.compose.floatingbubble.darkFloatingBubbleTheme
import com.soldevik.designsystem.compose.floatingbubble.lightFloatingBubbleTheme
import com.soldevik.designsystem.compose.icon.IconThemeColors
import com.soldevik.designsystem.compose.icon.localIconWithBackgroundColors
import com.soldevik.designsystem.compose.icon.darkLocalIconWithBackgroundColors
import com.soldevik.designsystem.compose.icon.lightLocalIconWithBackgroundColors
import com.soldevik.designsystem.compose.inboxcell.BgInboxCellTheme
import com.soldevik.designsystem.compose.inboxcell.localBgInboxCellTheme
import com.soldevik.designsystem.compose.inboxcell.darkBgInboxCellTheme
import com.soldevik.designsystem.compose.inboxcell.lightBgInboxCellTheme
import com.soldevik.designsystem.compose.inlinemessage.localInlineMessageTheme
import com.soldevik.designsystem.compose.inlinemessage.darkInlineMessageTheme
import com.soldevik.designsystem.compose.inlinemessage.lightInlineMessageTheme
import com.soldevik.designsystem.compose.inlinemessage.InlineMessageTheme
import com.soldevik.designsystem.compose.label.BgLabelTheme
import com.soldevik.designsystem.compose.label.localBgLabelTheme
import com.soldevik.designsystem.compose.label.darkBgLabelTheme
import com.soldevik.designsystem.compose.label.lightBgLabelTheme
import com.soldevik.designsystem.compose.listitem.BgListItemTheme
import com.soldevik.designsystem.compose.listitem.localBgListItemTheme
import com.soldevik.designsystem.compose.listitem.darkBgListItemTheme
import com.soldevik.designsystem.compose.listitem.lightBgListItemTheme
import com.soldevik.designsystem.compose.photo.BgImageThemeColors
import com.soldevik.designsystem.compose.photo.localBgImageThemeColors
import com.soldevik.designsystem.compose.photo.darkBgImageThemeColors
import com.soldevik.designsystem.compose.photo.lightBgImageThemeColors
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorColors
import com.soldevik.designsystem.compose.progressbar.localBgProgressIndicatorColors
import com.soldevik.designsystem.compose.progressbar.darkBgProgressIndicatorColors
import com.soldevik.designsystem.compose.progressbar.lightBgProgressIndicatorColors
import com.soldevik.designsystem.compose.ratingbar.RatingBarColors
import com.soldevik.designsystem.compose.ratingbar.localRatingBarColors
import com.soldevik.designsystem.compose.ratingbar.darkRatingBarColors
import com.soldevik.designsystem.compose.ratingbar.lightRatingBarColors
import com.soldevik.designsystem.compose.selection.BgSelectionContainerColors
import com.soldevik.designsystem.compose.selection.localBgSelectionContainerColors
import com.soldevik.designsystem.compose.selection.darkBgSelectionContainerColors
import com.soldevik.designsystem.compose.selection.lightBgSelectionContainerColors
import com.soldevik.designsystem.compose.snackbar.BgSnackbarTheme
import com.soldevik.designsystem.compose.snackbar.localBgSnackbarTheme
import com.soldevik.designsystem.compose.snackbar.darkBgSnackbarTheme
import com.soldevik.designsystem.compose.snackbar.lightBgSnackbarTheme
import com.soldevik.designsystem.compose.tabs.TabThemeColors
import com.soldevik.designsystem.compose.tabs.localTabThemeColors
import com.soldevik.designsystem.compose.tabs.darkTabThemeColors
import com.soldevik.designsystem.compose.tabs.lightTabThemeColors
import com.soldevik.designsystem.compose.text.BgTextFieldThemeColors
import com.soldevik.designsystem.compose.text.localBgTextFieldThemeColors
import com.soldevik.designsystem.compose.text.darkBgTextFieldThemeColors
import com.soldevik.designsystem.compose.text.lightBgTextFieldThemeColors
import com.soldevik.designsystem.compose.text.BgTextThemeColors
import com.soldevik.designsystem.compose.text.localBgTextThemeColors
import com.soldevik.designsystem.compose.text.darkBgTextThemeColors
import com.soldevik.designsystem.compose.text.lightBgTextThemeColors
import com.soldevik.designsystem.compose.theme.colors.BgAgnosticColors
import com.soldevik.designsystem.compose.theme.colors.localBgAgnosticColors
import com.soldevik.designsystem.compose.theme.colors.darkThemeAgnosticColors
import com.soldevik.designsystem.compose.theme.colors.lightThemeAgnosticColors
import com.soldevik.designsystem.compose.theme.colors.BgBorderColors
import com.soldevik.designsystem.compose.theme.colors.localBgBorderColors
import com.soldevik.designsystem.compose.theme.colors.darkThemeBorderColors
import com.soldevik.designsystem.compose.theme.colors.lightThemeBorderColors
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.designsystem.compose.theme.colors.BgComponentColors
import com.soldevik.designsystem.compose.theme.colors.localBgComponentColors
import com.soldevik.designsystem.compose.theme.colors.darkThemeComponentColors
import com.soldevik.designsystem.compose.theme.colors.lightThemeComponentColors
import com.soldevik.designsystem.compose.theme.colors.BgIconColors
import com.soldevik.designsystem.compose.theme.colors.localBgIconColors
import com.soldevik.designsystem.compose.theme.colors.darkThemeIconColors
import com.soldevik.designsystem.compose.theme.colors.lightThemeIconColors
import com.soldevik.designsystem.compose.theme.colors.BgSurfaceColors
import com.soldevik.designsystem.compose.theme.colors.localBgSurfaceColors
import com.soldevik.designsystem.compose.theme.colors.darkThemeSurfaceColors
import com.soldevik.designsystem.compose.theme.colors.lightThemeSurfaceColors
import com.soldevik.designsystem.compose.theme.colors.BgTextColors
import com.soldevik.designsystem.compose.theme.colors.localBgTextColors
import com.soldevik.designsystem.compose.theme.colors.darkThemeTextColors
import com.soldevik.designsystem.compose.theme.colors.lightThemeTextColors

/**
 * Light palette, chosen by BgTheme when darkTheme is false. brand and interactive share one color,
 * as do brandSecondary and interactiveSecondary. Every state of basicGhostLarge and
 * basicGhostSmall (idle, active, focus) uses the same color, so these buttons keep one color
 * across states. Keep the fields aligned with DarkBGThemeColors so each role exists in both modes.
 */
private val LightBGThemeColors =
    BGThemeColors(
        brand = BgColorPalette.Blue.denim,
        interactive = BgColorPalette.Blue.denim,
        brandSecondary = BgColorPalette.Green.funGreen,
        interactiveSecondary = BgColorPalette.Green.funGreen,
        appbarBcg = BgColorPalette.Grey.white,
        appbarElements = BgColorPalette.Grey.white,
        appbarElementsActive = BgColorPalette.Red.thunderbird,
        appbarElementsDisabled = BgColorPalette.Grey.white,
        staticLight = BgColorPalette.Grey.white,
        staticPrimary = BgColorPalette.Blue.blueMain,
        staticSecondary = BgColorPalette.Blue.blueMain,
        staticDark = BgColorPalette.Grey.white,
        basicGhostLarge =
            GhostButtonTheme(
                colors =
                    GhostButtonColors(
                        idle = BgColorPalette.Blue.denim,
                        active = BgColorPalette.Blue.denim,
                        focus = BgColorPalette.Blue.denim,
                    ),
                destructive =
                    GhostButtonColors(
                        idle = BgColorPalette.Red.thunderbird,
                        active = BgColorPalette.Red.thunderbird,
                        focus = BgColorPalette.Red.thunderbird,
                    ),
            ),
        basicGhostSmall =
            FlatButtonTheme(
                colors =
                    FlatButtonColors(
                        idle = BgColorPalette.Blue.denim,
                        active = BgColorPalette.Blue.denim,
                    ),
                destructive =
                    FlatButtonColors(
                        idle = BgColorPalette.Red.thunderbird,
                        active = BgColorPalette.Red.thunderbird,
                    ),
            ),
        isLight = true,
    )

/**
 * Dark counterpart of LightBGThemeColors, with the same roles and the same pattern of shared
 * colors. isLight is false here and true in the light palette. That flag is the only field that
 * marks which mode a BGThemeColors value belongs to.
 */
private val DarkBGThemeColors =
    BGThemeColors(
        brand = BgColorPalette.Blue.havelockBlue,
        interactive = BgColorPalette.Blue.havelockBlue,
        brandSecondary = BgColorPalette.Green.oceanGreen,
        interactiveSecondary = BgColorPalette.Green.oceanGreen,
        appbarBcg = BgColorPalette.Grey.night,
        appbarElements = BgColorPalette.Grey.night,
        appbarElementsActive = BgColorPalette.Red.burntSienna,
        appbarElementsDisabled = BgColorPalette.Grey.night,
        staticLight = BgColorPalette.Grey.night,
        staticPrimary = BgColorPalette.Blue.pattensBlue,
        staticSecondary = BgColorPalette.Blue.pattensBlue,
        staticDark = BgColorPalette.Grey.night,
        basicGhostLarge =
            GhostButtonTheme(
                colors =
                    GhostButtonColors(
                        idle = BgColorPalette.Blue.havelockBlue,
                        active = BgColorPalette.Blue.havelockBlue,
                        focus = BgColorPalette.Blue.havelockBlue,
                    ),
                destructive =
                    GhostButtonColors(
                        idle = BgColorPalette.Red.burntSienna,
                        active = BgColorPalette.Red.burntSienna,
                        focus = BgColorPalette.Red.burntSienna,
                    ),
            ),
        basicGhostSmall =
            FlatButtonTheme(
                colors =
                    FlatButtonColors(
                        idle = BgColorPalette.Blue.havelockBlue,
                        active = BgColorPalette.Blue.havelockBlue,
                    ),
                destructive =
                    FlatButtonColors(
                        idle = BgColorPalette.Red.burntSienna,
                        active = BgColorPalette.Red.burntSienna,
                    ),
            ),
        isLight = false,
    )

/**
 * Static local: reading it outside BgTheme throws IllegalStateException("No BGThemeColors
 * provided"). Because it is static, changing the provided value recomposes everything under the
 * provider, not just the readers. ProvideBgThemeAttributes avoids that by keeping one instance.
 */
internal val LocalBGThemeColors = staticCompositionLocalOf<BGThemeColors> {
    throw IllegalStateException("No BGThemeColors provided")
}

/**
 * Static local with no usable default: any composable that reads it outside BgTheme throws.
 * BgTheme provides bgTypography for both dark and light, so the value does not change with
 * darkTheme.
 */
internal val LocalBGTypography = staticCompositionLocalOf<BgAppTypography> {
    throw IllegalStateException("No Typography provided")
}

/**
 * Binds every design-system composition local in one provider. Each component theme needs a
 * parameter here, a provides entry below and a dark/light selection in BgTheme. If one of these is
 * left out, readers of that local get whatever default the local itself defines. For
 * LocalBGThemeColors and LocalBGTypography that default is an exception.
 */
@Composable
private fun ProvideBgThemeAttributes(
    colors: BGThemeColors,
    tabColors: TabThemeColors,
    iconWithBackgroundColors: IconThemeColors,
    typography: BgAppTypography,
    markdownTheme: MarkdownTheme,
    iconButtonThemeColors: BgIconButtonThemeColors,
    inlineMessageTheme: InlineMessageTheme,
    bgLabelTheme: BgLabelTheme,
    bgImageThemeColors: BgImageThemeColors,
    defaultButtonTheme: DefaultButtonTheme,
    ratingBarColors: RatingBarColors,
    bgProgressIndicatorColors: BgProgressIndicatorColors,
    bgTextFieldThemeColors: BgTextFieldThemeColors,
    bgAlertDialogThemeColors: BgAlertDialogThemeColors,
    bgTextThemeColors: BgTextThemeColors,
    bgListItemTheme: BgListItemTheme,
    bottomIndicatorThemeColors: BottomIndicatorThemeColors,
    bgCardThemeColors: BgCardThemeColors,
    bgCellTheme: BgCellTheme,
    bgInboxCellTheme: BgInboxCellTheme,
    bgSnackbarTheme: BgSnackbarTheme,
    bgFloatingButtonThemeColors: BgFloatingButtonThemeColors,
    bgBadgeThemeColors: BgBadgeThemeColors,
    floatingBubbleTheme: FloatingBubbleTheme,
    bgSelectionContainerColors: BgSelectionContainerColors,
    underlineButtonTheme: UnderlineButtonTheme,
    bgCheckboxThemeColors: BgCheckboxThemeColors,
    bgAgnosticColors: BgAgnosticColors,
    bgBorderColors: BgBorderColors,
    bgIconColors: BgIconColors,
    bgSurfaceColors: BgSurfaceColors,
    bgTextColors: BgTextColors,
    bgComponentColors: BgComponentColors,
    content: @Composable () -> Unit,
) {
    // The object is created once, from the colors of the first composition, and then kept.
    // update(colors) runs on every recomposition, so a switch between dark and light reaches that
    // same instance. As a result, LocalBGThemeColors always provides one object for the life of
    // this call. With a static local, providing a different value would recompose the whole
    // content tree.
    val rememberedColors = remember { colors.copy() }.apply { update(colors) }
    // Each provides entry sets an independent local, so their order has no effect. If the same
    // local appeared twice, the later entry would win.
    CompositionLocalProvider(
        LocalBGThemeColors provides rememberedColors,
        LocalBGTypography provides typography,
        localTabThemeColors provides tabColors,
        localMarkdownTheme provides markdownTheme,
        localIconWithBackgroundColors provides iconWithBackgroundColors,
        localBgIconButtonThemeColors provides iconButtonThemeColors,
        localInlineMessageTheme provides inlineMessageTheme,
        localBgLabelTheme provides bgLabelTheme,
        localBgImageThemeColors provides bgImageThemeColors,
        localDefaultButtonTheme provides defaultButtonTheme,
        localRatingBarColors provides ratingBarColors,
        localBgProgressIndicatorColors provides bgProgressIndicatorColors,
        localBgTextFieldThemeColors provides bgTextFieldThemeColors,
        localBgAlertDialogTheme provides bgAlertDialogThemeColors,
        localBgTextThemeColors provides bgTextThemeColors,
        localBgListItemTheme provides bgListItemTheme,
        localBottomIndicatorThemeColors provides bottomIndicatorThemeColors,
        localBgCardThemeColors provides bgCardThemeColors,
        localBgCellThemeColors provides bgCellTheme,
        localBgInboxCellTheme provides bgInboxCellTheme,
        localBgSnackbarTheme provides bgSnackbarTheme,
        localBgFloatingButtonThemeColors provides bgFloatingButtonThemeColors,
        localBgBadgeThemeColors provides bgBadgeThemeColors,
        localFloatingBubbleTheme provides floatingBubbleTheme,
        localBgSelectionContainerColors provides bgSelectionContainerColors,
        localUnderlineButtonTheme provides underlineButtonTheme,
        localBgCheckboxThemeColors provides bgCheckboxThemeColors,
        localBgAgnosticColors provides bgAgnosticColors,
        localBgBorderColors provides bgBorderColors,
        localBgIconColors provides bgIconColors,
        localBgSurfaceColors provides bgSurfaceColors,
        localBgTextColors provides bgTextColors,
        localBgComponentColors provides bgComponentColors,
        content = content,
    )
}

/**
 * Entry point of the design system. One darkTheme flag selects the dark or light variant of every
 * component theme, so all components switch mode together. By default it follows the system
 * dark-theme setting, and it is read again when that setting changes.
 */
@Composable
fun BgTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // All selections from here to bottomIndicatorThemeColors pick between two existing values, one
    // dark and one light. Recomposing BgTheme with the same flag passes the same instances again.
    val colors = if (darkTheme) DarkBGThemeColors else LightBGThemeColors
    val tabColors = if (darkTheme) darkTabThemeColors else lightTabThemeColors
    val markdownTheme = if (darkTheme) darkMarkdownTheme else lightMarkdownTheme
    val iconWithBackgroundColors =
        if (darkTheme) darkLocalIconWithBackgroundColors else lightLocalIconWithBackgroundColors
    val iconButtonThemeColors =
        if (darkTheme) darkBgIconButtonThemeColors else lightBgIconButtonThemeColors

    val inlineMessageTheme =
        if (darkTheme) darkInlineMessageTheme else lightInlineMessageTheme

    val bgLabelTheme =
        if (darkTheme) darkBgLabelTheme else lightBgLabelTheme

    val bgImageThemeColors =
        if (darkTheme) darkBgImageThemeColors else lightBgImageThemeColors

    val defaultButtonTheme =
        if (darkTheme) darkDefaultButtonTheme else lightDefaultButtonTheme

    val ratingBarColors =
        if (darkTheme) darkRatingBarColors else lightRatingBarColors

    val bgProgressIndicatorColors =
        if (darkTheme) darkBgProgressIndicatorColors else lightBgProgressIndicatorColors

    // Passed below as bgTextFieldThemeColors. This local name differs from the parameter it feeds.
    val bgInputTheme = if (darkTheme) darkBgTextFieldThemeColors else lightBgTextFieldThemeColors

    // Passed below as bgAlertDialogThemeColors and provided through localBgAlertDialogTheme.
    val bgDialogTheme = if (darkTheme) darkBgAlertDialogThemeColors else lightBgAlertDialogThemeColors

    val bgTextThemeColors = if (darkTheme) darkBgTextThemeColors else lightBgTextThemeColors

    val bgListItemTheme = if (darkTheme) darkBgListItemTheme else lightBgListItemTheme

    val bottomIndicatorThemeColors = if (darkTheme) darkBottomIndicatorThemeColors else lightBottomIndicatorThemeColors

    val bgCardThemeColors = if (darkTheme) darkBgCardThemeColors else lightBgCardThemeColors

    // Passed below as bgCellTheme and provided through localBgCellThemeColors.
    val bgCellThemeColors = if (darkTheme) darkBgCellThemeColors else lightBgCellThemeColors

    val bgInboxCellTheme = if (darkTheme) darkBgInboxCellTheme else lightBgInboxCellTheme

    val bgSnackbarTheme = if (darkTheme) darkBgSnackbarTheme else lightBgSnackbarTheme

    val bgFloatingButtonThemeColors = if (darkTheme) darkBgFloatingButtonThemeColors else lightBgFloatingButtonThemeColors

    val bgBadgeThemeColors = if (darkTheme) darkBgBadgeThemeColors else lightBgBadgeThemeColors

    val floatingBubbleTheme = if (darkTheme) darkFloatingBubbleTheme else lightFloatingBubbleTheme

    val bgSelectionContainerColors = if (darkTheme) darkBgSelectionContainerColors else lightBgSelectionContainerColors

    val underlineButtonTheme = if (darkTheme) darkUnderlineButtonTheme else lightUnderlineButtonTheme

    val bgCheckboxThemeColors = if (darkTheme) darkBgCheckboxThemeColors else lightBgCheckboxThemeColors

    // From here on the variants are invoked as functions instead of being read as values. These
    // calls run on every recomposition of BgTheme.
    val bgAgnosticColors = if (darkTheme) darkThemeAgnosticColors() else lightThemeAgnosticColors()

    val bgBorderColors = if (darkTheme) darkThemeBorderColors() else lightThemeBorderColors()

    val bgIconColors = if (darkTheme) darkThemeIconColors() else lightThemeIconColors()

    val bgSurfaceColors = if (darkTheme) darkThemeSurfaceColors() else lightThemeSurfaceColors()

    val bgTextColors = if (darkTheme) darkThemeTextColors() else lightThemeTextColors()

    val bgComponentColors = if (darkTheme) darkThemeComponentColors() else lightThemeComponentColors()

    // typography is the same bgTypography in both modes; only colors and component themes depend
    // on darkTheme.
    ProvideBgThemeAttributes(
        colors = colors,
        tabColors = tabColors,
        iconWithBackgroundColors = iconWithBackgroundColors,
        typography = bgTypography,
        markdownTheme = markdownTheme,
        iconButtonThemeColors = iconButtonThemeColors,
        inlineMessageTheme = inlineMessageTheme,
        bgLabelTheme = bgLabelTheme,
        bgImageThemeColors = bgImageThemeColors,
        defaultButtonTheme = defaultButtonTheme,
        ratingBarColors = ratingBarColors,
        bgProgressIndicatorColors = bgProgressIndicatorColors,
        bgTextFieldThemeColors = bgInputTheme,
        bgAlertDialogThemeColors = bgDialogTheme,
        bgTextThemeColors = bgTextThemeColors,
        bgListItemTheme = bgListItemTheme,
        bottomIndicatorThemeColors = bottomIndicatorThemeColors,
        bgCardThemeColors = bgCardThemeColors,
        bgCellTheme = bgCellThemeColors,
        bgInboxCellTheme = bgInboxCellTheme,
        bgSnackbarTheme = bgSnackbarTheme,
        bgFloatingButtonThemeColors = bgFloatingButtonThemeColors,
        bgBadgeThemeColors = bgBadgeThemeColors,
        floatingBubbleTheme = floatingBubbleTheme,
        bgSelectionContainerColors = bgSelectionContainerColors,
        underlineButtonTheme = underlineButtonTheme,
        bgCheckboxThemeColors = bgCheckboxThemeColors,
        bgAgnosticColors = bgAgnosticColors,
        bgBorderColors = bgBorderColors,
        bgIconColors = bgIconColors,
        bgSurfaceColors = bgSurfaceColors,
        bgTextColors = bgTextColors,
        bgComponentColors = bgComponentColors,
    ) {
        // MaterialTheme sits inside the Bg provider, so content sees both the Bg locals and the
        // Material ones. Material components inside content take their color scheme (the first,
        // positional argument) and their typography from these two functions, not from the Bg
        // palettes above.
        MaterialTheme(
            discourageMaterialColors(),
            typography = discourageMaterialTypography(),
            content = content,
        )
    }
}
