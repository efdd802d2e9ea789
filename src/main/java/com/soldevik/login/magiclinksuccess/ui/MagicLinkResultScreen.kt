/*
 * Shows the outcome of a magic-link email login step in one of four layouts: email to check, new
 * email sent, sending failed or signing in failed. MagicLinkResultScreen connects a view model to
 * the UI. It turns the model's UI events into the caller's navigation callbacks, sends a load
 * intent carrying the result type, collects state and passes that state to MagicLinkResultContent,
 * whose click lambdas go back to the model as intents. The content picks a layout from
 * state.resultType, and each layout centres a LoginSlate in a Box with the email address set in
 * subtitle1 style. The two success layouts add a bottom line that is either a progress row or a
 * tappable send-again text, depending on showLoader; the two error layouts pass showLoader to the
 * slate and use its button to resend.
 */
package com.soldevik.login.magiclinksuccess.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soldevik.compose.extensions.appendAndStylePartOfText
import com.soldevik.compose.extensions.appendStyledText
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.designsystem.compose.theme.colors.BgColorPalette
import com.soldevik.login.R
import com.soldevik.login.magiclinksuccess.arch.viewmodel.MagicLinkResultIntent
import com.soldevik.login.magiclinksuccess.arch.viewmodel.MagicLinkResultState
import com.soldevik.login.magiclinksuccess.arch.viewmodel.MagicLinkResultType
import com.soldevik.login.magiclinksuccess.arch.viewmodel.MagicLinkResultUIEvent
import com.soldevik.login.magiclinksuccess.arch.viewmodel.MagicLinkResultViewModel
import com.soldevik.login.ui.LoginSlate
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

/**
 * Test tag set only on the send-again text, so UI tests can find and tap it; it is absent while
 * the loader row replaces it.
 */
const val RESENT_EMAIL_TEXT_TAG = "send_again"

/**
 * With no model argument, viewModel() returns the view model held by the nearest
 * ViewModelStoreOwner, creating one if none exists.
 */
@Composable
fun MagicLinkResultScreen(
    resultType: MagicLinkResultType,
    model: MagicLinkResultViewModel = viewModel(),
    onNavIconClicked: () -> Unit,
    openEmailApp: () -> Unit
) {
    // Navigation and opening the mail app arrive as one-off events from the model, so the caller's
    // callbacks run only after the model has handled the matching intent.
    model.observeUIEvent { event ->
        when (event) {
            MagicLinkResultUIEvent.NavigationIconClicked -> onNavIconClicked()
            MagicLinkResultUIEvent.OpenEmailApp -> openEmailApp()
        }
    }

    // The layout below is chosen from state.resultType, not from the resultType parameter, so what
    // is shown depends on the model handling this LoadData intent.
    OnceEffect { model.processIntent(MagicLinkResultIntent.LoadData(resultType)) }
    // Delegated state: a new state from the model recomposes the content with it.
    val state by model.collectAsState()
    // Each click becomes an intent to the model; none of these lambdas calls the caller's
    // callbacks directly.
    MagicLinkResultContent(
        state,
        { model.processIntent(MagicLinkResultIntent.NavigationIconClicked) },
        { model.processIntent(MagicLinkResultIntent.OpenEmailClicked) },
        { model.processIntent(MagicLinkResultIntent.SendAgainClicked) }
    )
}

/**
 * Stateless: everything shown comes from state, and each click is reported through the three
 * lambdas, so a fixed state is enough to render it.
 */
@Composable
fun MagicLinkResultContent(
    state: MagicLinkResultState,
    onNavIconClicked: () -> Unit,
    onOpenEmailClicked: () -> Unit,
    onSendAgainClicked: () -> Unit
) {
    // The title is empty; the heading of each layout is drawn by LoginSlate inside the body.
    BgScaffold(
        title = "",
        toolbarType = ScaffoldToolbarType.SmallToolbar,
        onNavIconClicked = onNavIconClicked
    ) {
        // The Box fills the scaffold body so its children can be aligned against it: the slate at
        // Center and the footer text at BottomCenter. The BoxScope is passed down as this because
        // align exists only in that scope.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The error branches get no open-email callback; their one button calls
            // onSendAgainClicked.
            when (state.resultType) {
                MagicLinkResultType.CHECK_YOUR_EMAIL -> {
                    CheckYourEmail(
                        this,
                        state.userEmail,
                        state.showOpenEmail,
                        state.showLoader,
                        onOpenEmailClicked,
                        onSendAgainClicked
                    )
                }
                MagicLinkResultType.NEW_EMAIL_SENT -> {
                    NewEmailSent(
                        this,
                        state.userEmail,
                        state.showOpenEmail,
                        state.showLoader,
                        onOpenEmailClicked,
                        onSendAgainClicked
                    )
                }
                // showOpenEmail is passed as showButton here, so in the error layouts the same
                // flag controls whether the resend button appears.
                MagicLinkResultType.ERROR_SENDING_EMAIL -> {
                    ErrorSendingEmail(
                        this,
                        state.userEmail,
                        state.showOpenEmail,
                        state.showLoader,
                        onSendAgainClicked
                    )
                }
                MagicLinkResultType.ERROR_SIGNING_IN -> {
                    ErrorSigningIn(
                        this,
                        state.userEmail,
                        state.showOpenEmail,
                        state.showLoader,
                        onSendAgainClicked
                    )
                }
            }
        }
    }
}

/**
 * Layout for the first check-your-email result: the slate offers opening the mail app, and the
 * footer offers sending the link again.
 */
@Composable
private fun CheckYourEmail(
    scope: BoxScope,
    email: String,
    showOpenEmail: Boolean,
    showLoader: Boolean,
    onOpenEmailClicked: () -> Unit,
    onSendAgainClicked: () -> Unit
) {
    // The email address inside the message is highlighted
    val message = buildAnnotatedString {
        appendAndStylePartOfText(
            stringResource(R.string.magic_link_result_to_continue_with_login, email),
            partToStyle = email to BgTheme.typography.subtitle1.toSpanStyle()
        )
    }
    // With showOpenEmail false, null is passed as buttonText.
    val openEmailText = if (showOpenEmail) {
        stringResource(id = R.string.magic_link_result_open_mail_app)
    } else null
    LoginSlate(
        modifier = getLoginSlateModifier(scope),
        illustration = Icons.Illustrations.emailSuccess,
        title = stringResource(id = R.string.magic_link_result_check_your_email),
        description = message,
        buttonText = openEmailText,
        onButtonClicked = onOpenEmailClicked
    )
    // While a resend is in progress, the send-again text is not composed, so it cannot be tapped
    // again until showLoader turns false.
    if (showLoader) {
        SendingMessageText(
            modifier = with(scope) { Modifier.align(alignment = Alignment.BottomCenter) }
                .padding(horizontal = 16.dp)
        )
    } else {
        SendAgainText(
            modifier = with(scope) { Modifier.align(alignment = Alignment.BottomCenter) }
                .padding(horizontal = 16.dp),
            onSendAgainClicked = onSendAgainClicked
        )
    }
}

/**
 * Same structure as CheckYourEmail; only the title and description strings differ, confirming that
 * another email went out.
 */
@Composable
private fun NewEmailSent(
    scope: BoxScope,
    email: String,
    showOpenEmail: Boolean,
    showLoader: Boolean,
    onOpenEmailClicked: () -> Unit,
    onSendAgainClicked: () -> Unit
) {
    val message = buildAnnotatedString {
        appendAndStylePartOfText(
            stringResource(R.string.magic_link_result_click_on_link_we_sent, email),
            partToStyle = email to BgTheme.typography.subtitle1.toSpanStyle()
        )
    }
    val openEmailText = if (showOpenEmail) {
        stringResource(id = R.string.magic_link_result_open_mail_app)
    } else null
    LoginSlate(
        modifier = getLoginSlateModifier(scope),
        illustration = Icons.Illustrations.emailSuccess,
        title = stringResource(id = R.string.magic_link_result_new_email_sent),
        description = message,
        buttonText = openEmailText,
        onButtonClicked = onOpenEmailClicked
    )
    if (showLoader) {
        SendingMessageText(
            modifier = with(scope) { Modifier.align(alignment = Alignment.BottomCenter) }
                .padding(horizontal = 16.dp)
        )
    } else {
        SendAgainText(
            modifier = with(scope) { Modifier.align(alignment = Alignment.BottomCenter) }
                .padding(horizontal = 16.dp),
            onSendAgainClicked = onSendAgainClicked
        )
    }
}


/**
 * Error layout with no footer: the slate's button resends the email, and showLoader is passed to
 * the slate rather than swapped in as a bottom row.
 */
@Composable
private fun ErrorSendingEmail(
    scope: BoxScope,
    email: String,
    showButton: Boolean,
    showLoader: Boolean,
    onSendAgainClicked: () -> Unit
) {
    val message = buildAnnotatedString {
        appendAndStylePartOfText(
            stringResource(R.string.magic_link_result_an_error_occured_while_sending, email),
            partToStyle = email to BgTheme.typography.subtitle1.toSpanStyle()
        )
    }
    val buttonText = if (showButton) {
        stringResource(id = R.string.magic_link_result_send_again_button)
    } else null
    LoginSlate(
        modifier = getLoginSlateModifier(scope),
        illustration = Icons.Illustrations.emailAlert,
        title = stringResource(id = R.string.magic_link_result_something_went_wrong),
        description = message,
        showLoader = showLoader,
        buttonText = buttonText,
        onButtonClicked = onSendAgainClicked
    )
}

/**
 * Same structure as ErrorSendingEmail, with sign-in error strings; the resend callback passed in
 * is the content's onSendAgainClicked.
 */
@Composable
private fun ErrorSigningIn(
    scope: BoxScope,
    email: String,
    showButton: Boolean,
    showLoader: Boolean,
    onReSendEmailClicked: () -> Unit
) {
    val message = buildAnnotatedString {
        appendAndStylePartOfText(
            stringResource(R.string.sign_in_error_description, email),
            partToStyle = email to BgTheme.typography.subtitle1.toSpanStyle()
        )
    }
    val buttonText = if (showButton) {
        stringResource(id = R.string.sign_in_error_button)
    } else null
    LoginSlate(
        modifier = getLoginSlateModifier(scope),
        illustration = Icons.Illustrations.emailAlert,
        title = stringResource(id = R.string.sign_in_error_title),
        description = message,
        showLoader = showLoader,
        buttonText = buttonText,
        onButtonClicked = onReSendEmailClicked
    )
}

/**
 * Footer line made of a plain prompt followed by a coloured subtitle1 action phrase, both in one
 * annotated string.
 */
@Composable
private fun SendAgainText(
    modifier: Modifier,
    onSendAgainClicked: () -> Unit
) {
    // The colour follows the system dark-mode setting read by isSystemInDarkTheme, not any
    // app-level theme choice.
    val color = if (isSystemInDarkTheme()) {
        BgColorPalette.Blue.havelockBlue
    } else BgColorPalette.Blue.denim
    val annotated = buildAnnotatedString {
        append(stringResource(id = R.string.magic_link_result_didnt_receive_mail))
        appendStyledText(
            stringResource(id = R.string.magic_link_result_send_again),
            style = BgTheme.typography.subtitle1
                .copy(color = color)
                .toSpanStyle()
        )
    }
    // onClick is set on the whole BgText, so a tap anywhere on the line, not only on the styled
    // phrase, triggers the resend. The caller's modifier already carries the BottomCenter
    // alignment and horizontal padding; the tag and bottom padding are added after them.
    BgText(
        text = annotated,
        style = BgTheme.typography.body1,
        modifier = modifier.testTag(RESENT_EMAIL_TEXT_TAG).padding(bottom = 16.dp),
        onClick = { onSendAgainClicked() },
        textAlign = TextAlign.Center
    )
}

/**
 * Footer shown during a resend: a small progress indicator followed by a please-wait message.
 */
@Composable
private fun SendingMessageText(modifier: Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BgProgressIndicator(
            size = BgProgressIndicatorSize.Small
        )
        // Fixed 16.dp gap between the indicator and the message.
        Spacer(modifier = Modifier.width(16.dp))
        BgText(
            text = stringResource(id = R.string.magic_link_result_please_wait_while_sending_message),
            style = BgTheme.typography.body1,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * align is only available inside BoxScope, hence with(scope). The horizontal padding is chained
 * after the scoped alignment, giving the same centred, 16.dp-inset slate in all four layouts.
 */
private fun getLoginSlateModifier(scope: BoxScope) = with(scope) {
    Modifier.align(alignment = Alignment.Center)
}.padding(horizontal = 16.dp)
