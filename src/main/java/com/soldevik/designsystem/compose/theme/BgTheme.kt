/*
 * Gathers the design system's theme values behind one object, so components read them as
 * BgTheme.colors, BgTheme.typography and so on instead of importing each CompositionLocal. Every
 * property is a @Composable getter that returns the current value of one CompositionLocal. Compose
 * takes that value from the nearest provider above the call site, or from the local's default when
 * nothing above provides one. The object itself holds no values, so a different theme comes from
 * providing these locals higher in the composition tree, not from changing this object.
 */
package com.soldevik.designsystem.compose.theme

import androidx.compose.runtime.Composable
import com.soldevik.designsystem.compose.alertdialog.BgAlertDialogThemeColors
import com.soldevik.designsystem.compose.alertdialog.LocalBgAlertDialogTheme
import com.soldevik.designsystem.compose.badge.BgBadgeThemeColors
import com.soldevik.designsystem.compose.badge.LocalBgBadgeThemeColors
import com.soldevik.designsystem.compose.bottomindicator.BottomIndicatorThemeColors
import com.soldevik.designsystem.compose.bottomindicator.LocalBottomIndicatorThemeColors
import com.soldevik.designsystem.compose.button.BgFloatingButtonThemeColors
import com.soldevik.designsystem.compose.button.BgIconButtonThemeColors
import com.soldevik.designsystem.compose.button.DefaultButtonTheme
import com.soldevik.designsystem.compose.button.UnderlineButtonTheme
import com.soldevik.designsystem.compose.button.LocalBgFloatingButtonThemeColors
import com.soldevik.designsystem.compose.button.LocalBgIconButtonThemeColors
import com.soldevik.designsystem.compose.button.LocalDefaultButtonTheme
import com.soldevik.designsystem.compose.button.LocalUnderlineButtonTheme
import com.soldevik.designsystem.compose.card.BgCardThemeColors
import com.soldevik.designsystem.compose.card.LocalBgCardThemeColors
import com.soldevik.designsystem.compose.cell.BgCellTheme
import com.soldevik.designsystem.compose.cell.LocalBgCellThemeColors
import com.soldevik.designsystem.compose.checkbox.BgCheckboxThemeColors
import com.soldevik.designsystem.compose.checkbox.LocalBgCheckboxThemeColors
import com.soldevik.designsystem.compose.compose.MarkdownTheme
import com.soldevik.designsystem.compose.compose.LocalMarkdownTheme
import com.soldevik.designsystem.compose.floatingbubble.FloatingBubbleTheme
import com.soldevik.designsystem.compose.floatingbubble.LocalFloatingBubbleTheme
import com.soldevik.designsystem.compose.icon.IconThemeColors
import com.soldevik.designsystem.compose.icon.LocalIconWithBackgroundColors
import com.soldevik.designsystem.compose.inboxcell.BgInboxCellTheme
import com.soldevik.designsystem.compose.inboxcell.LocalBgInboxCellTheme
import com.soldevik.designsystem.compose.inlinemessage.InlineMessageTheme
import com.soldevik.designsystem.compose.inlinemessage.LocalInlineMessageTheme
import com.soldevik.designsystem.compose.label.BgLabelTheme
import com.soldevik.designsystem.compose.label.LocalBgLabelTheme
import com.soldevik.designsystem.compose.listitem.BgListItemTheme
import com.soldevik.designsystem.compose.listitem.LocalBgListItemTheme
import com.soldevik.designsystem.compose.photo.BgImageThemeColors
import com.soldevik.designsystem.compose.photo.LocalBgImageThemeColors
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorColors
import com.soldevik.designsystem.compose.progressbar.LocalBgProgressIndicatorColors
import com.soldevik.designsystem.compose.ratingbar.RatingBarColors
import com.soldevik.designsystem.compose.ratingbar.LocalRatingBarColors
import com.soldevik.designsystem.compose.selection.BgSelectionContainerColors
import com.soldevik.designsystem.compose.selection.LocalBgSelectionContainerColors
import com.soldevik.designsystem.compose.snackbar.BgSnackbarTheme
import com.soldevik.designsystem.compose.snackbar.LocalBgSnackbarTheme
import com.soldevik.designsystem.compose.tabs.TabThemeColors
import com.soldevik.designsystem.compose.tabs.LocalTabThemeColors
import com.soldevik.designsystem.compose.text.BgTextFieldThemeColors
import com.soldevik.designsystem.compose.text.BgTextThemeColors
import com.soldevik.designsystem.compose.text.LocalBgTextFieldThemeColors
import com.soldevik.designsystem.compose.text.LocalBgTextThemeColors
import com.soldevik.designsystem.compose.theme.colors.BgAgnosticColors
import com.soldevik.designsystem.compose.theme.colors.BgBorderColors
import com.soldevik.designsystem.compose.theme.colors.BgComponentColors
import com.soldevik.designsystem.compose.theme.colors.BgIconColors
import com.soldevik.designsystem.compose.theme.colors.BgSurfaceColors
import com.soldevik.designsystem.compose.theme.colors.BgTextColors
import com.soldevik.designsystem.compose.theme.colors.LocalBgAgnosticColors
import com.soldevik.designsystem.compose.theme.colors.LocalBgBorderColors
import com.soldevik.designsystem.compose.theme.colors.LocalBgComponentColors
import com.soldevik.designsystem.compose.theme.colors.LocalBgIconColors
import com.soldevik.designsystem.compose.theme.colors.LocalBgSurfaceColors
import com.soldevik.designsystem.compose.theme.colors.LocalBgTextColors

/**
 * No getter caches anything. Each access re-reads its local, so two call sites under different
 * providers can get different values from the same property.
 */
object BgTheme {
    /**
     * LocalBGThemeColors and LocalBGTypography have no import, so they are declared in this
     * package, unlike the component locals imported above.
     */
    val colors: BGThemeColors
        /**
         * The annotation sits on the getter, which is what allows reading
         * CompositionLocal.current. Calling BgTheme.colors from non-composable code, such as a
         * click lambda, does not compile, so read the value during composition and capture it.
         */
        @Composable
        get() = LocalBGThemeColors.current

    val typography: BgAppTypography
        /**
         * Reading a local's current value ties the reading composable to that local. When a
         * provider above supplies a new value, the reader is recomposed; how wide that
         * recomposition is depends on how the local was created.
         */
        @Composable
        get() = LocalBGTypography.current

    val tabThemeColors: TabThemeColors
        @Composable
        get() = LocalTabThemeColors.current

    val markdownTheme: MarkdownTheme
        @Composable
        get() = LocalMarkdownTheme.current

    /**
     * The property name, the type IconThemeColors and the local LocalIconWithBackgroundColors do
     * not share one stem, so search by the local when tracing where the value comes from.
     */
    val iconWithBackgroundColors: IconThemeColors
        @Composable
        get() = LocalIconWithBackgroundColors.current

    val iconButtonThemeColors: BgIconButtonThemeColors
        @Composable
        get() = LocalBgIconButtonThemeColors.current

    val inlineMessageTheme: InlineMessageTheme
        @Composable
        get() = LocalInlineMessageTheme.current

    val bgLabelTheme: BgLabelTheme
        @Composable
        get() = LocalBgLabelTheme.current

    val bgImageThemeColors: BgImageThemeColors
        @Composable
        get() = LocalBgImageThemeColors.current

    /**
     * Default and underline buttons expose a whole theme object, while icon and floating buttons
     * expose a color holder. Each comes from its own local, so overriding one button style leaves
     * the others unchanged.
     */
    val defaultButtonTheme: DefaultButtonTheme
        @Composable
        get() = LocalDefaultButtonTheme.current

    val ratingBarColors: RatingBarColors
        @Composable
        get() = LocalRatingBarColors.current

    val bgProgressIndicatorColors: BgProgressIndicatorColors
        @Composable
        get() = LocalBgProgressIndicatorColors.current

    val bgTextFieldThemeColors: BgTextFieldThemeColors
        @Composable
        get() = LocalBgTextFieldThemeColors.current

    /**
     * The property and type say ThemeColors, but the value comes from LocalBgAlertDialogTheme.
     */
    val bgAlertDialogThemeColors: BgAlertDialogThemeColors
        @Composable
        get() = LocalBgAlertDialogTheme.current

    val bgTextThemeColors: BgTextThemeColors
        @Composable
        get() = LocalBgTextThemeColors.current

    val bgListItemTheme: BgListItemTheme
        @Composable
        get() = LocalBgListItemTheme.current

    val bottomIndicatorThemeColors: BottomIndicatorThemeColors
        @Composable
        get() = LocalBottomIndicatorThemeColors.current

    val bgCardThemeColors: BgCardThemeColors
        @Composable
        get() = LocalBgCardThemeColors.current

    /**
     * BgCellTheme is read from LocalBgCellThemeColors, so keep this pairing if either name is
     * changed.
     */
    val bgCellTheme: BgCellTheme
        @Composable
        get() = LocalBgCellThemeColors.current

    /**
     * Cells and inbox cells use separate locals, so providing a cell theme does not restyle inbox
     * cells.
     */
    val bgInboxCellTheme: BgInboxCellTheme
        @Composable
        get() = LocalBgInboxCellTheme.current

    val bgSnackbarTheme: BgSnackbarTheme
        @Composable
        get() = LocalBgSnackbarTheme.current

    val bgFloatingButtonThemeColors: BgFloatingButtonThemeColors
        @Composable
        get() = LocalBgFloatingButtonThemeColors.current

    val bgBadgeThemeColors: BgBadgeThemeColors
        @Composable
        get() = LocalBgBadgeThemeColors.current

    val floatingBubbleTheme: FloatingBubbleTheme
        @Composable
        get() = LocalFloatingBubbleTheme.current

    /**
     * Exposed as text selection colors but read from LocalBgSelectionContainerColors, whose type
     * belongs to the selection package.
     */
    val bgTextSelectionColors: BgSelectionContainerColors
        @Composable
        get() = LocalBgSelectionContainerColors.current

    val underlineButtonTheme: UnderlineButtonTheme
        @Composable
        get() = LocalUnderlineButtonTheme.current

    val bgCheckboxThemeColors: BgCheckboxThemeColors
        @Composable
        get() = LocalBgCheckboxThemeColors.current

    /**
     * The getters from here to the end expose the shared color groups from theme.colors. Each
     * group is its own local, separate from colors above, so overriding one group does not by
     * itself override any other group or BGThemeColors.
     */
    val bgAgnosticColors: BgAgnosticColors
        @Composable
        get() = LocalBgAgnosticColors.current

    val bgBorderColors: BgBorderColors
        @Composable
        get() = LocalBgBorderColors.current

    val bgIconColors: BgIconColors
        @Composable
        get() = LocalBgIconColors.current

    val bgSurfaceColors: BgSurfaceColors
        @Composable
        get() = LocalBgSurfaceColors.current

    val bgTextColors: BgTextColors
        @Composable
        get() = LocalBgTextColors.current

    /**
     * Adding a group means declaring its local, importing it and adding a getter in this same
     * pattern, because nothing else in this object lists the available values.
     */
    val bgComponentColors: BgComponentColors
        @Composable
        get() = LocalBgComponentColors.current
}
