/*
 * Resolves a light or dark design-system theme from one boolean and publishes it to a Compose
 * subtree. BgTheme reads the flag, picks the light or dark value for each component theme and for
 * the shared BGThemeColors palette, and hands them all to ProvideBgThemeAttributes, which binds
 * each value to its CompositionLocal in one provider. Inside that provider BgTheme nests a
 * MaterialTheme, so content sees both the Bg locals and the Material theme. LocalBGThemeColors and
 * LocalBGTypography throw when read with no provider above, so components that read them must sit
 * inside BgTheme. The palette instance is remembered per call site and refreshed on each
 * composition rather than replaced.
 */
package com.soldevik.designsystem.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

import com.soldevik.designsystem.compose.alertdialog.BgAlertDialogThemeColors
import com.soldevik.designsystem.compose.alertdialog.LocalBgAlertDialogTheme
import com.soldevik.designsystem.compose.alertdialog.DarkBgAlertDialogThemeColors
import com.soldevik.designsystem.compose.alertdialog.LightBgAlertDialogThemeColors
import com.soldevik.designsystem.compose.badge.BgBadgeThemeColors
import com.soldevik.designsystem.compose.badge.LocalBgBadgeThemeColors
import com.soldevik.designsystem.compose.badge.DarkBgBadgeThemeColors
import com.soldevik.designsystem.compose.badge.LightBgBadgeThemeColors
import com.soldevik.designsystem.compose.bottomindicator.BottomIndicatorThemeColors
import com.soldevik.designsystem.compose.bottomindicator.LocalBottomIndicatorThemeColors
import com.soldevik.designsystem.compose.bottomindicator.DarkBottomIndicatorThemeColors
import com.soldevik.designsystem.compose.bottomindicator.LightBottomIndicatorThemeColors
import com.soldevik.designsystem.compose.button.BgFloatingButtonThemeColors
import com.soldevik.designsystem.compose.button.LocalBgFloatingButtonThemeColors
import com.soldevik.designsystem.compose.button.DarkBgFloatingButtonThemeColors
import com.soldevik.designsystem.compose.button.LightBgFloatingButtonThemeColors
import com.soldevik.designsystem.compose.button.BgIconButtonThemeColors
import com.soldevik.designsystem.compose.button.LocalBgIconButtonThemeColors
import com.soldevik.designsystem.compose.button.DarkBgIconButtonThemeColors
import com.soldevik.designsystem.compose.button.LightBgIconButtonThemeColors
import com.soldevik.designsystem.compose.button.LocalDefaultButtonTheme
import com.soldevik.designsystem.compose.button.DarkDefaultButtonTheme
import com.soldevik.designsystem.compose.button.LightDefaultButtonTheme
import com.soldevik.designsystem.compose.button.DefaultButtonTheme
import com.soldevik.designsystem.compose.button.FlatButtonColors
import com.soldevik.designsystem.compose.button.FlatButtonTheme
import com.soldevik.designsystem.compose.button.GhostButtonColors
import com.soldevik.designsystem.compose.button.GhostButtonTheme
import com.soldevik.designsystem.compose.button.UnderlineButtonTheme
import com.soldevik.designsystem.compose.button.LocalUnderlineButtonTheme
import com.soldevik.designsystem.compose.button.DarkUnderlineButtonTheme
import com.soldevik.designsystem.compose.button.LightUnderlineButtonTheme
import com.soldevik.designsystem.compose.card.BgCardThemeColors
import com.soldevik.designsystem.compose.card.LocalBgCardThemeColors
import com.soldevik.designsystem.compose.card.DarkBgCardThemeColors
import com.soldevik.designsystem.compose.card.LightBgCardThemeColors
import com.soldevik.designsystem.compose.cell.BgCellTheme
import com.soldevik.designsystem.compose.cell.LocalBgCellThemeColors
import com.soldevik.designsystem.compose.cell.DarkBgCellThemeColors
import com.soldevik.designsystem.compose.cell.LightBgCellThemeColors
import com.soldevik.designsystem.compose.checkbox.BgCheckboxThemeColors
import com.soldevik.designsystem.compose.checkbox.LocalBgCheckboxThemeColors
import com.soldevik.designsystem.compose.checkbox.DarkBgCheckboxThemeColors
import com.soldevik.designsystem.compose.checkbox.LightBgCheckboxThemeColors
import com.soldevik.designsystem.compose.compose.MarkdownTheme
import com.soldevik.designsystem.compose.compose.LocalMarkdownTheme
import com.soldevik.designsystem.compose.compose.darkMarkdownTheme
import com.soldevik.designsystem.compose.compose.lightMarkdownTheme
import com.soldevik.designsystem.compose.floatingbubble.FloatingBubbleTheme
import com.soldevik.designsystem.compose.floatingbubble.LocalFloatingBubbleTheme
import com.soldevik.designsystem.compose.floatingbubble.DarkFloatingBubbleTheme
import com.soldevik.designsystem.compose.floatingbubble.LightFloatingBubbleTheme
import com.soldevik.designsystem.compose.icon.IconThemeColors
import com.soldevik.designsystem.compose.icon.LocalIconWithBackgroundColors
import com.soldevik.designsystem.compose.icon.DarkLocalIconWithBackgroundColors
import com.soldevik.designsystem.compose.icon.LightLocalIconWithBackgroundColors
import com.soldevik.designsystem.compose.inboxcell.BgInboxCellTheme
import com.soldevik.designsystem.compose.inboxcell.LocalBgInboxCellTheme
import com.soldevik.designsystem.compose.inboxcell.DarkBgInboxCellTheme
import com.soldevik.designsystem.compose.inboxcell.LightBgInboxCellTheme
import com.soldevik.designsystem.compose.inlinemessage.LocalInlineMessageTheme
import com.soldevik.designsystem.compose.inlinemessage.DarkInlineMessageTheme
import com.soldevik.designsystem.compose.inlinemessage.LightInlineMessageTheme
import com.soldevik.designsystem.compose.inlinemessage.InlineMessageTheme
import com.soldevik.designsystem.compose.label.BgLabelTheme
import com.soldevik.designsystem.compose.label.LocalBgLabelTheme
import com.soldevik.designsystem.compose.label.DarkBgLabelTheme
import com.soldevik.designsystem.compose.label.LightBgLabelTheme
import com.soldevik.designsystem.compose.listitem.BgListItemTheme
import com.soldevik.designsystem.compose.listitem.LocalBgListItemTheme
import com.soldevik.designsystem.compose.listitem.DarkBgListItemTheme
import com.soldevik.designsystem.compose.listitem.LightBgListItemTheme
import com.soldevik.designsystem.compose.photo.BgImageThemeColors
import com.soldevik.designsystem.compose.photo.LocalBgImageThemeColors
import com.soldevik.designsystem.compose.photo.DarkBgImageThemeColors
import com.soldevik.designsystem.compose.photo.LightBgImageThemeColors
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorColors
import com.soldevik.designsystem.compose.progressbar.LocalBgProgressIndicatorColors
import com.soldevik.designsystem.compose.progressbar.DarkBgProgressIndicatorColors
import com.soldevik.designsystem.compose.progressbar.LightBgProgressIndicatorColors
import com.soldevik.designsystem.compose.ratingbar.RatingBarColors
import com.soldevik.designsystem.compose.ratingbar.LocalRatingBarColors
import com.soldevik.designsystem.compose.ratingbar.DarkRatingBarColors
import com.soldevik.designsystem.compose.ratingbar.LightRatingBarColors
import com.soldevik.designsystem.compose.selection.BgSelectionContainerColors
import com.soldevik.designsystem.compose.selection.LocalBgSelectionContainerColors
import com.soldevik.designsystem.compose.selection.DarkBgSelectionContainerColors
import com.soldevik.designsystem.compose.selection.LightBgSelectionContainerColors
import com.soldevik.designsystem.compose.snackbar.BgSnackbarTheme
import com.soldevik.designsystem.compose.snackbar.LocalBgSnackbarTheme
import com.soldevik.designsystem.compose.snackbar.DarkBgSnackbarTheme
import com.soldevik.designsystem.compose.snackbar.LightBgSnackbarTheme
import com.soldevik.designsystem.compose.tabs.TabThemeColors
import com.soldevik.designsystem.compose.tabs.LocalTabThemeColors
import com.soldevik.designsystem.compose.tabs.DarkTabThemeColors
import com.soldevik.designsystem.compose.tabs.LightTabThemeColors
import com.soldevik.designsystem.compose.text.BgTextFieldThemeColors
import com.soldevik.designsystem.compose.text.LocalBgTextFieldThemeColors
import com.soldevik.designsystem.compose.text.DarkBgTextFieldThemeColors
import com.soldevik.designsystem.compose.text.LightBgTextFieldThemeColors
import com.soldevik.designsystem.compose.text.BgTextThemeColors
import com.soldevik.designsystem.compose.text.LocalBgTextThemeColors
import com.soldevik.designsystem.compose.text.DarkBgTextThemeColors
import com.soldevik.designsystem.compose.text.LightBgTextThemeColors
import com.soldevik.designsystem.compose.theme.colors.BgAgnosticColors
import com.soldevik.designsystem.compose.theme.colors.LocalBgAgnosticColors
import com.soldevik.designsystem.compose.theme.colors.darkThemeAgnosticColors
import com.soldevik.designsystem.compose.theme.colors.lightThemeAgnosticColors
import com.soldevik.designsystem.compose.theme.colors.BgBorderColors
import com.soldevik.designsystem.compose.theme.colors.LocalBgBorderColors
import com.soldevik.designsystem.compose.theme.colors.darkThemeBorderColors
import com.soldevik.designsystem.compose.theme.colors.lightThemeBorderColors
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.designsystem.compose.theme.colors.BgComponentColors
import com.soldevik.designsystem.compose.theme.colors.LocalBgComponentColors
import com.soldevik.designsystem.compose.theme.colors.darkThemeComponentColors
import com.soldevik.designsystem.compose.theme.colors.lightThemeComponentColors
import com.soldevik.designsystem.compose.theme.colors.BgIconColors
import com.soldevik.designsystem.compose.theme.colors.LocalBgIconColors
import com.soldevik.designsystem.compose.theme.colors.darkThemeIconColors
import com.soldevik.designsystem.compose.theme.colors.lightThemeIconColors
import com.soldevik.designsystem.compose.theme.colors.BgSurfaceColors
import com.soldevik.designsystem.compose.theme.colors.LocalBgSurfaceColors
import com.soldevik.designsystem.compose.theme.colors.darkThemeSurfaceColors
import com.soldevik.designsystem.compose.theme.colors.lightThemeSurfaceColors
import com.soldevik.designsystem.compose.theme.colors.BgTextColors
import com.soldevik.designsystem.compose.theme.colors.LocalBgTextColors
import com.soldevik.designsystem.compose.theme.colors.darkThemeTextColors
import com.soldevik.designsystem.compose.theme.colors.lightThemeTextColors

/**
 * Light palette, chosen by BgTheme when darkTheme is false. brand and interactive share one color,
 * as do brandSecondary and interactiveSecondary. Every state of basicGhostLarge and
 * basicGhostSmall (border, text, ripple) uses the same color, so these buttons keep one color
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
                normalStyleColor =
                    GhostButtonColors(
                        borderColor = BgColorPalette.Blue.denim,
                        textColor = BgColorPalette.Blue.denim,
                        rippleColor = BgColorPalette.Blue.denim,
                    ),
                errorStyleColor =
                    GhostButtonColors(
                        borderColor = BgColorPalette.Red.thunderbird,
                        textColor = BgColorPalette.Red.thunderbird,
                        rippleColor = BgColorPalette.Red.thunderbird,
                    ),
            ),
        basicGhostSmall =
            FlatButtonTheme(
                normalStyleColor =
                    FlatButtonColors(
                        textColor = BgColorPalette.Blue.denim,
                        rippleColor = BgColorPalette.Blue.denim,
                    ),
                errorStyleColor =
                    FlatButtonColors(
                        textColor = BgColorPalette.Red.thunderbird,
                        rippleColor = BgColorPalette.Red.thunderbird,
                    ),
            ),
        isLight = true,
    )

/**
 * Dark palette, chosen by BgTheme when the resolved flag is true. It follows LightBGThemeColors
 * field for field with the same pairings: brand with interactive on havelockBlue, brandSecondary
 * with interactiveSecondary on oceanGreen, and each ghost and flat button state using one color
 * for border, text and ripple. appbarBcg, appbarElements, appbarElementsDisabled, staticLight and
 * staticDark all share night here. isLight = false is the field that marks the mode. A new
 * BGThemeColors field without a default needs a value here and in the light palette, or this
 * constructor call stops compiling.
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
                normalStyleColor =
                    GhostButtonColors(
                        borderColor = BgColorPalette.Blue.havelockBlue,
                        textColor = BgColorPalette.Blue.havelockBlue,
                        rippleColor = BgColorPalette.Blue.havelockBlue,
                    ),
                errorStyleColor =
                    GhostButtonColors(
                        borderColor = BgColorPalette.Red.burntSienna,
                        textColor = BgColorPalette.Red.burntSienna,
                        rippleColor = BgColorPalette.Red.burntSienna,
                    ),
            ),
        basicGhostSmall =
            FlatButtonTheme(
                normalStyleColor =
                    FlatButtonColors(
                        textColor = BgColorPalette.Blue.havelockBlue,
                        rippleColor = BgColorPalette.Blue.havelockBlue,
                    ),
                errorStyleColor =
                    FlatButtonColors(
                        textColor = BgColorPalette.Red.burntSienna,
                        rippleColor = BgColorPalette.Red.burntSienna,
                    ),
            ),
        isLight = false,
    )

/**
 * Holds the palette for the current subtree. The factory runs only when no provider sits above the
 * reader, so reading LocalBGThemeColors.current outside BgTheme throws IllegalStateException
 * rather than falling back to a palette. As a static local, a change of the provided value
 * invalidates the whole provided content, not only the readers. ProvideBgThemeAttributes provides
 * one remembered instance, so the reference it hands over stays the same across recompositions.
 */
internal val LocalBGThemeColors = staticCompositionLocalOf<BGThemeColors> {
    throw IllegalStateException("No BGThemeColors provided")
}

/**
 * Same contract as LocalBGThemeColors: there is no default typography, so a read outside a
 * provider throws IllegalStateException. BgTheme provides BgTypography here whatever the dark flag
 * is.
 */
internal val LocalBGTypography = staticCompositionLocalOf<BgAppTypography> {
    throw IllegalStateException("No Typography provided")
}

/**
 * Binds every resolved theme value to its CompositionLocal for content. Apart from colors, which
 * is first wrapped in a remembered instance, each parameter is provided as passed. Two names
 * differ from their locals: bgAlertDialogThemeColors goes to LocalBgAlertDialogTheme and
 * bgCellTheme goes to LocalBgCellThemeColors. Adding a component theme takes a parameter here, a
 * provides entry below, and a light or dark pick plus a named argument in BgTheme. A parameter
 * left out of the provider would still be accepted but would never reach content.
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
    // The first composition at this call site remembers colors.copy(); every later composition
    // calls update(colors) on that same object. With no remember key, the copy is made once and a
    // flag switch does not recreate it. LocalBGThemeColors therefore provides one instance for as
    // long as this call site stays composed, and a mode change reaches readers only through what
    // update writes, not through a new reference. Example: start light, switch to dark, and the
    // remembered object copied from LightBGThemeColors is updated from DarkBGThemeColors.
    val rememberedColors = remember { colors.copy() }.apply { update(colors) }
    // All locals are bound in one CompositionLocalProvider call, so content composes once with the
    // full set in place. Every value is already computed before this call and none reads another
    // local, so the order of the entries carries no meaning. content is passed last by name and
    // runs inside every binding.
    CompositionLocalProvider(
        LocalBGThemeColors provides rememberedColors,
        LocalBGTypography provides typography,
        LocalTabThemeColors provides tabColors,
        LocalMarkdownTheme provides markdownTheme,
        LocalIconWithBackgroundColors provides iconWithBackgroundColors,
        LocalBgIconButtonThemeColors provides iconButtonThemeColors,
        LocalInlineMessageTheme provides inlineMessageTheme,
        LocalBgLabelTheme provides bgLabelTheme,
        LocalBgImageThemeColors provides bgImageThemeColors,
        LocalDefaultButtonTheme provides defaultButtonTheme,
        LocalRatingBarColors provides ratingBarColors,
        LocalBgProgressIndicatorColors provides bgProgressIndicatorColors,
        LocalBgTextFieldThemeColors provides bgTextFieldThemeColors,
        LocalBgAlertDialogTheme provides bgAlertDialogThemeColors,
        LocalBgTextThemeColors provides bgTextThemeColors,
        LocalBgListItemTheme provides bgListItemTheme,
        LocalBottomIndicatorThemeColors provides bottomIndicatorThemeColors,
        LocalBgCardThemeColors provides bgCardThemeColors,
        LocalBgCellThemeColors provides bgCellTheme,
        LocalBgInboxCellTheme provides bgInboxCellTheme,
        LocalBgSnackbarTheme provides bgSnackbarTheme,
        LocalBgFloatingButtonThemeColors provides bgFloatingButtonThemeColors,
        LocalBgBadgeThemeColors provides bgBadgeThemeColors,
        LocalFloatingBubbleTheme provides floatingBubbleTheme,
        LocalBgSelectionContainerColors provides bgSelectionContainerColors,
        LocalUnderlineButtonTheme provides underlineButtonTheme,
        LocalBgCheckboxThemeColors provides bgCheckboxThemeColors,
        LocalBgAgnosticColors provides bgAgnosticColors,
        LocalBgBorderColors provides bgBorderColors,
        LocalBgIconColors provides bgIconColors,
        LocalBgSurfaceColors provides bgSurfaceColors,
        LocalBgTextColors provides bgTextColors,
        LocalBgComponentColors provides bgComponentColors,
        content = content,
    )
}

/**
 * Public entry point of the design system theme: wrap screen content in it so Bg components find
 * their locals and Material components find the Material theme set below. The three flag
 * parameters form a default chain, darkTheme into useDarkTheme into isDarkTheme, and only
 * isDarkTheme is read. Example: BgTheme(useDarkTheme = true) gives isDarkTheme = true and the dark
 * set, while BgTheme(darkTheme = true, isDarkTheme = false) gives the light set, because an
 * explicit later flag overrides an earlier one. With no flags passed, isSystemInDarkTheme decides.
 */
@Composable
fun BgTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // The same flag under the names some callers give it; pass one.
    useDarkTheme: Boolean = darkTheme,
    isDarkTheme: Boolean = useDarkTheme,
    content: @Composable () -> Unit,
) {
    // Shadows the darkTheme parameter with the end of the chain, so every pick below follows
    // isDarkTheme; the darkTheme parameter only feeds the useDarkTheme default.
    val darkTheme = isDarkTheme
    // The palette singleton for the chosen mode; ProvideBgThemeAttributes does not provide it
    // directly but refreshes its remembered copy from it.
    val colors = if (darkTheme) DarkBGThemeColors else LightBGThemeColors
    // Every pick from here to the end of the function reads the same flag, so one BgTheme call
    // never mixes light and dark values. To give a subtree the other mode, nest another BgTheme
    // with a different flag; inner providers override outer ones for their content.
    val tabColors = if (darkTheme) DarkTabThemeColors else LightTabThemeColors
    val markdownTheme = if (darkTheme) darkMarkdownTheme else lightMarkdownTheme
    val iconWithBackgroundColors =
        if (darkTheme) DarkLocalIconWithBackgroundColors else LightLocalIconWithBackgroundColors
    val iconButtonThemeColors =
        if (darkTheme) DarkBgIconButtonThemeColors else LightBgIconButtonThemeColors

    val inlineMessageTheme =
        if (darkTheme) DarkInlineMessageTheme else LightInlineMessageTheme

    val bgLabelTheme =
        if (darkTheme) DarkBgLabelTheme else LightBgLabelTheme

    val bgImageThemeColors =
        if (darkTheme) DarkBgImageThemeColors else LightBgImageThemeColors

    // Provided through LocalDefaultButtonTheme. Ghost and flat button colors do not come from
    // here: they live in basicGhostLarge and basicGhostSmall of the palette chosen above, so they
    // follow the same flag through LocalBGThemeColors.
    val defaultButtonTheme =
        if (darkTheme) DarkDefaultButtonTheme else LightDefaultButtonTheme

    val ratingBarColors =
        if (darkTheme) DarkRatingBarColors else LightRatingBarColors

    val bgProgressIndicatorColors =
        if (darkTheme) DarkBgProgressIndicatorColors else LightBgProgressIndicatorColors

    // Named bgInputTheme here but passed as bgTextFieldThemeColors and provided through
    // LocalBgTextFieldThemeColors.
    val bgInputTheme = if (darkTheme) DarkBgTextFieldThemeColors else LightBgTextFieldThemeColors

    // Passed below as bgAlertDialogThemeColors and provided through LocalBgAlertDialogTheme.
    val bgDialogTheme = if (darkTheme) DarkBgAlertDialogThemeColors else LightBgAlertDialogThemeColors

    val bgTextThemeColors = if (darkTheme) DarkBgTextThemeColors else LightBgTextThemeColors

    val bgListItemTheme = if (darkTheme) DarkBgListItemTheme else LightBgListItemTheme

    val bottomIndicatorThemeColors = if (darkTheme) DarkBottomIndicatorThemeColors else LightBottomIndicatorThemeColors

    val bgCardThemeColors = if (darkTheme) DarkBgCardThemeColors else LightBgCardThemeColors

    // Passed below as bgCellTheme and provided through LocalBgCellThemeColors.
    val bgCellThemeColors = if (darkTheme) DarkBgCellThemeColors else LightBgCellThemeColors

    val bgInboxCellTheme = if (darkTheme) DarkBgInboxCellTheme else LightBgInboxCellTheme

    val bgSnackbarTheme = if (darkTheme) DarkBgSnackbarTheme else LightBgSnackbarTheme

    val bgFloatingButtonThemeColors = if (darkTheme) DarkBgFloatingButtonThemeColors else LightBgFloatingButtonThemeColors

    val bgBadgeThemeColors = if (darkTheme) DarkBgBadgeThemeColors else LightBgBadgeThemeColors

    val floatingBubbleTheme = if (darkTheme) DarkFloatingBubbleTheme else LightFloatingBubbleTheme

    val bgSelectionContainerColors = if (darkTheme) DarkBgSelectionContainerColors else LightBgSelectionContainerColors

    val underlineButtonTheme = if (darkTheme) DarkUnderlineButtonTheme else LightUnderlineButtonTheme

    val bgCheckboxThemeColors = if (darkTheme) DarkBgCheckboxThemeColors else LightBgCheckboxThemeColors

    // From here on each color group is built by calling a function for the chosen mode rather than
    // by reading a prebuilt value. The if-expression calls only the function for the chosen mode,
    // and that call runs again on each composition of BgTheme.
    val bgAgnosticColors = if (darkTheme) darkThemeAgnosticColors() else lightThemeAgnosticColors()

    val bgBorderColors = if (darkTheme) darkThemeBorderColors() else lightThemeBorderColors()

    val bgIconColors = if (darkTheme) darkThemeIconColors() else lightThemeIconColors()

    val bgSurfaceColors = if (darkTheme) darkThemeSurfaceColors() else lightThemeSurfaceColors()

    val bgTextColors = if (darkTheme) darkThemeTextColors() else lightThemeTextColors()

    val bgComponentColors = if (darkTheme) darkThemeComponentColors() else lightThemeComponentColors()

    // Arguments are named, so their order need not match the parameter list. typography gets
    // BgTypography in both modes; only colors and component themes switch with the flag. The
    // trailing lambda is the content that ProvideBgThemeAttributes runs inside its provider.
    ProvideBgThemeAttributes(
        colors = colors,
        tabColors = tabColors,
        iconWithBackgroundColors = iconWithBackgroundColors,
        typography = BgTypography,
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
        // MaterialTheme sits inside the Bg providers, so content sees both sets of locals at once.
        // Its color scheme and typography come from discourageMaterialColors() and
        // discourageMaterialTypography(), which are called with no arguments and so do not change
        // between light and dark mode; Bg components take their mode-specific values from the
        // locals above instead. The caller's content is passed through unchanged.
        MaterialTheme(
            discourageMaterialColors(),
            typography = discourageMaterialTypography(),
            content = content,
        )
    }
}
