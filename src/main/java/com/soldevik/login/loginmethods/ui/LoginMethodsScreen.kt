/*
 * Renders a login screen where the user types an email to request a magic link, can start a Google
 * sign-in, and can open the terms or privacy pages. LoginMethodScreen connects a
 * LoginMethodsViewModel to the stateless LoginMethodContent: state collected from the model flows
 * down, and every user action flows back up as a LoginMethodsIntent passed to processIntent.
 * One-off UI events from the model are forwarded to navigation callbacks supplied by the caller,
 * so this file performs no navigation itself. The Google confirmation dialog and the
 * email-mismatch snackbar are driven by fields of the collected state rather than by local flags.
 */
package com.soldevik.login.loginmethods.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.compose.extensions.appendStyledText
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.alertdialog.BgAlertDialog
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.text.BgTextField
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.inlinemessage.InlineMessage
import com.soldevik.inlinemessage.InlineMessageStyle
import com.soldevik.login.R
import com.soldevik.login.loginmethods.arch.viewmodel.LoginMethodDialogs
import com.soldevik.login.loginmethods.arch.viewmodel.LoginMethodsIntent
import com.soldevik.login.loginmethods.arch.viewmodel.LoginMethodsState
import com.soldevik.login.loginmethods.arch.viewmodel.LoginMethodsUIEvent
import com.soldevik.login.loginmethods.arch.viewmodel.LoginMethodsViewModel
import com.soldevik.login.magiclinksuccess.arch.viewmodel.MagicLinkResultType
import com.soldevik.textresource.composeString
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

/**
 * These tags let UI tests find the email field, the continue button and the Google button by tag.
 */
const val LOGIN_METHODS_INPUT_EMAIL_TAG = "login_methods_input_email_tag"
const val LOGIN_METHODS_CONTINUE_TAG = "login_methods_continue_tag"
const val LOGIN_METHODS_GOOGLE_TAG = "login_methods_google_tag"

@Composable
fun LoginMethodScreen(
    model: LoginMethodsViewModel = viewModel(),
    onNavIconClicked: () -> Unit,
    onOpenWebSite: (url: String) -> Unit,
    showEmailDidNotMatchSnackBar: () -> Unit,
    onNavigateToMagicLinkResult: (MagicLinkResultType) -> Unit,
    onNavigateToErrorSlate: () -> Unit,
    onNavigateToInternetConnectionError: () -> Unit,
    onNavigateToGoogleSignIn: () -> Unit,
    onNavigateToWarmupReservation: () -> Unit,
) {
    // Reading state through the delegate means each new state from the model recomposes whatever
    // reads it below.
    val state by model.collectAsState()
    // Each event kind is forwarded to exactly one caller callback; OpenWebsite and
    // NavigateToMagicLinkResult carry their payload through unchanged.
    model.observeUIEvent { event ->
        when (event) {
            LoginMethodsUIEvent.NavigationIconClicked -> onNavIconClicked()
            is LoginMethodsUIEvent.OpenWebsite -> onOpenWebSite(event.url)
            is LoginMethodsUIEvent.NavigateToMagicLinkResult -> onNavigateToMagicLinkResult(event.resultType)
            LoginMethodsUIEvent.NavigateToErrorSlate -> onNavigateToErrorSlate()
            LoginMethodsUIEvent.NavigateToInternetConnectionError -> onNavigateToInternetConnectionError()
            LoginMethodsUIEvent.NavigateToGoogleSignIn -> onNavigateToGoogleSignIn()
            LoginMethodsUIEvent.NavigateToWarmupReservation -> onNavigateToWarmupReservation()
        }
    }
    // Asks the model to load its data through OnceEffect rather than directly in the composable
    // body.
    OnceEffect {
        model.processIntent(LoginMethodsIntent.LoadData)
    }
    // The content only receives state and plain callbacks, so it never talks to the model; each
    // lambda wraps the UI action in the matching intent.
    LoginMethodContent(
        state = state,
        onNavIconClicked = { model.processIntent(LoginMethodsIntent.NavigationIconClick) },
        onContinueClicked = { model.processIntent(LoginMethodsIntent.RequestMagicLink(it)) },
        onGoogleSignInClicked = { model.processIntent(LoginMethodsIntent.GoogleSignInClick) },
        onWebsiteClicked = { model.processIntent(LoginMethodsIntent.OpenWebsite(it)) },
    )
    // The model owns which dialog is open: confirm and dismiss are sent back as intents, and the
    // dialog only disappears when a later state has a different dialog value.
    when (state.dialog) {
        LoginMethodDialogs.GOOGLE -> GoogleSignInDialog(
            onConfirm = { model.processIntent(LoginMethodsIntent.GoogleSignInContinueClick) },
            onDismiss = { model.processIntent(LoginMethodsIntent.DismissDialogClick) },
        )
        // FACEBOOK and null both render nothing here.
        LoginMethodDialogs.FACEBOOK -> {
        }
        null -> {
        }
    }
    // Comparing with true means a null content shows no snackbar.
    if (state.emailDidNotMatch.contentIfNotHandled == true) {
        showEmailDidNotMatchSnackBar()
    }
}

@Composable
fun LoginMethodContent(
    state: LoginMethodsState,
    onNavIconClicked: () -> Unit,
    onContinueClicked: (email: String) -> Unit,
    onGoogleSignInClicked: () -> Unit,
    onWebsiteClicked: (url: String) -> Unit,
) {
    // The title is empty; the scaffold is used here for its small toolbar and navigation icon
    // callback.
    BgScaffold(
        title = "",
        scaffoldToolbarType = ScaffoldToolbarType.SmallToolbar,
        onNavIconClicked = onNavIconClicked,
    ) {
        // Padding is applied before verticalScroll, so the margins stay fixed while the content
        // scrolls inside them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(8.dp))
            // The continue button's loading indicator follows state.isEmailUsed.
            EmailSection(
                userEmail = state.email,
                assistiveText = state.emailErrorText,
                showInvalidEmailError = state.isInvalidEmail,
                isLoading = state.isEmailUsed,
                onContinueClicked = onContinueClicked,
            )
            // Renders nothing, not even its spacer, while state.errorStringId is null.
            StillProcessingInlineMessage(state.errorStringId)
            // The whole Google section depends on state.playServicesAvailable.
            SocialLoginSection(
                showGoogleSignInButton = state.playServicesAvailable,
                onGoogleSignInClicked = onGoogleSignInClicked,
            )
            Spacer(modifier = Modifier.weight(1f))
            TermsAndPolicy(onWebsiteClicked)
        }
    }
}

@Composable
private fun ColumnScope.EmailSection(
    userEmail: String,
    assistiveText: TextResource,
    showInvalidEmailError: Boolean,
    isLoading: Boolean,
    onContinueClicked: (email: String) -> Unit,
) {
    // Seeded from userEmail only on first composition; since remember has no key, later changes to
    // state.email do not replace what the user typed, and the typed text reaches the model only
    // through onContinueClicked.
    var email by remember { mutableStateOf(userEmail) }
    var emailIsFocused by remember { mutableStateOf(false) }
    // showInvalidEmailError is a plain parameter, not state, so it is used as the remember key to
    // rebuild the derived state when it changes, while emailIsFocused is tracked as state inside
    // it. Example: unfocused with a valid email gives false, so assistive text is empty; focusing
    // the field flips it to true.
    val showAssistiveText by remember(showInvalidEmailError) {
        derivedStateOf { emailIsFocused || showInvalidEmailError }
    }
    val focusManager = LocalFocusManager.current
    // The prompt mixes body1 text with two subtitle1-styled spans, the email word and the booking
    // phrase, in that fixed order of four string resources.
    BgText(
        text = buildAnnotatedString {
            append(stringResource(R.string.login_methods_please_log_in))
            appendStyledText(
                text = stringResource(R.string.login_methods_email),
                style = BgTheme.typography.subtitle1.toSpanStyle(),
            )
            append(stringResource(R.string.login_methods_that))
            appendStyledText(
                text = stringResource(R.string.login_methods_associated_with_booking),
                style = BgTheme.typography.subtitle1.toSpanStyle(),
            )
        },
        style = BgTheme.typography.body1,
        textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.size(24.dp))
    // The assistive text appears when focused or in error, but isError follows only the invalid
    // flag. Any IME action (onAny), not only Done, submits the current text and clears focus, the
    // same as the button.
    BgTextField(
        value = email,
        onValueChange = { email = it },
        modifier = Modifier
            .onFocusChanged { focusState -> emailIsFocused = focusState.isFocused }
            .testTag(LOGIN_METHODS_INPUT_EMAIL_TAG),
        label = stringResource(R.string.login_methods_email_address),
        assistiveText = if (showAssistiveText) assistiveText.composeString() else "",
        isError = showInvalidEmailError,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onAny = {
            onContinueClicked(email)
            focusManager.clearFocus()
        }),
        maxLines = 1,
    )
    Spacer(modifier = Modifier.size(16.dp))
    // Clearing focus after submitting sets emailIsFocused to false, which hides the assistive text
    // unless the invalid flag is set.
    DefaultButton(
        text = stringResource(R.string.login_methods_continue),
        isLoading = isLoading,
        modifier = Modifier
            .fillMaxWidth()
            .testTag(LOGIN_METHODS_CONTINUE_TAG),
    ) {
        onContinueClicked(email)
        focusManager.clearFocus()
    }
}

@Composable
fun ColumnScope.StillProcessingInlineMessage(messageRes: Int?) {
    // An early return keeps the spacer from adding a 16dp gap when there is no message.
    if (messageRes == null) return
    Spacer(modifier = Modifier.size(16.dp))
    InlineMessage(
        text = stringResource(messageRes),
        icon = Icons.info,
        style = InlineMessageStyle.INFORMATIVE,
    )
}

@Composable
private fun ColumnScope.SocialLoginSection(
    showGoogleSignInButton: Boolean,
    onGoogleSignInClicked: () -> Unit,
) {
    // When the button is hidden the divider and both spacers are skipped too, so no gap is left
    // behind.
    if (!showGoogleSignInButton) return
    Spacer(modifier = Modifier.size(16.dp))
    EmailDivider()
    Spacer(modifier = Modifier.size(16.dp))
    if (showGoogleSignInButton) {
        SocialButton(
            icon = Icons.logoGoogle,
            textRes = R.string.login_methods_login_with_google,
            onClick = onGoogleSignInClicked,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Two equally weighted dividers share the remaining row width, keeping the text centred between
 * them.
 */
@Composable
private fun EmailDivider() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BgDivider(modifier = Modifier.weight(1f))
        BgText(
            text = stringResource(R.string.login_methods_divider_text),
            style = BgTheme.typography.body2,
            modifier = Modifier.padding(horizontal = 17.dp),
        )
        BgDivider(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun ColumnScope.SocialButton(
    icon: DrawableResource.BgIcon,
    @StringRes textRes: Int,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // A 100dp corner radius is more than half the 44dp height, so both ends render fully rounded.
    val shape = RoundedCornerShape(100.dp)
    // The accent colour follows the system dark setting, not BgTheme, and is shared by the border
    // and the label.
    val color = if (isSystemInDarkTheme()) BgColorPalette.Blue.havelockBlue else BgColorPalette.Blue.denim
    // Clipping before clickable confines the ripple to the rounded shape, and the padding comes
    // after clickable so the full 44dp height responds to taps.
    Row(
        modifier = modifier
            .height(44.dp)
            .clip(shape)
            .border(width = 2.dp, color = color, shape = shape)
            .background(BgTheme.colors.surface, shape)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple()) {
                onClick()
            }
            .padding(vertical = 8.dp)
            .padding(start = 14.dp, end = 24.dp)
            .testTag(LOGIN_METHODS_GOOGLE_TAG),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified leaves the icon's own colours untinted.
        BgIcon(icon = icon, tint = Color.Unspecified)
        BgText(
            text = stringResource(textRes),
            style = BgTheme.typography.button,
            textAlign = TextAlign.Center,
            textColor = color,
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Each link is a tagged span, and the click handler passes the span's tag, not a URL, to
 * onWebsiteClicked. Example: tapping the privacy span calls onWebsiteClicked("PRIVACY_POLICY"),
 * which becomes OpenWebsite("PRIVACY_POLICY") for the model.
 */
@Composable
private fun ColumnScope.TermsAndPolicy(onWebsiteClicked: (url: String) -> Unit) {
    BgText(
        text = buildAnnotatedString {
            append(stringResource(R.string.login_methods_policy_text))
            appendStyledText(
                text = stringResource(R.string.login_methods_terms_and_conditions_span),
                style = BgTheme.typography.subtitle2.toSpanStyle(),
                tag = "TERMS_AND_CONDITIONS",
            )
            append(stringResource(R.string.login_methods_terms_policy_separator))
            appendStyledText(
                text = stringResource(R.string.login_methods_privacy_policy_span),
                style = BgTheme.typography.subtitle2.toSpanStyle(),
                tag = "PRIVACY_POLICY",
            )
        },
        style = BgTheme.typography.body2,
        textAlign = TextAlign.Center,
        onStyledTextClicked = { onWebsiteClicked(it.tag) },
    )
}

/**
 * Confirmation step shown before Google sign-in; confirm and dismiss map to the two intents wired
 * in LoginMethodScreen.
 */
@Composable
private fun GoogleSignInDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    BgAlertDialog(
        title = stringResource(R.string.login_methods_google_dialog_title),
        body = stringResource(R.string.login_methods_dialog_body),
        confirmText = stringResource(R.string.login_methods_privacy_confirm_text),
        onConfirm = onConfirm,
        dismissText = stringResource(R.string.login_methods_privacy_dismiss_text),
        onDismiss = onDismiss,
    )
}
