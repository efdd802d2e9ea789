/*
 * Shows a payment form for one transaction: a loading state, then the form in a web view, or an
 * error with a retry button. PaymentFormScreen connects the view model to the UI. It reads the
 * current state, sends LoadData for the transaction id when the screen starts, and turns
 * overridden web-view URLs into CompletePayment intents. A PaymentFormCompleted event navigates
 * up. PaymentFormContent holds no state and picks what to draw from contentType alone.
 */
package com.soldevik.paymenttimeline.paymentform.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.paymenttimeline.R
import com.soldevik.paymenttimeline.paymentform.arch.viewmodel.CompletePayment
import com.soldevik.paymenttimeline.paymentform.arch.viewmodel.LoadData
import com.soldevik.paymenttimeline.paymentform.arch.viewmodel.PaymentFormCompleted
import com.soldevik.paymenttimeline.paymentform.arch.viewmodel.PaymentFormContentType
import com.soldevik.paymenttimeline.paymentform.arch.viewmodel.PaymentFormViewModel
import com.soldevik.ui.Slate
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

/**
 * Set on the crossfade container, so UI tests can find the screen in any content state.
 */
const val PAYMENT_FORM_SCREEN_TAG = "payment_form_screen_tag"

/**
 * Present only while contentType is Data, because the web view exists only in that branch.
 */
const val PAYMENT_FORM_WEBVIEW_TAG = "payment_form_webview_tag"

@Composable
fun PaymentFormScreen(
    transactionId: String,
    onNavigateUp: () -> Unit,
    model: PaymentFormViewModel = hiltViewModel(),
) {
    val currentState = model.collectAsState()

    // PaymentFormCompleted is the only event handled. It leaves through the same onNavigateUp that
    // the error screen's close icon uses.
    model.observePersistedUIEvents { event ->
        when (event) {
            PaymentFormCompleted -> onNavigateUp()
        }
    }

    // Starts loading for transactionId. The error button sends the same LoadData intent with the
    // same id to retry.
    OnceEffect {
        model.processIntent(LoadData(transactionId))
    }

    // onUrlOverriden gets the URL that the web view intercepted from urlsToOverride. That URL goes
    // to the view model as CompletePayment, which is expected to lead to PaymentFormCompleted.
    PaymentFormContent(
        contentType = currentState.value.contentType,
        url = currentState.value.url,
        urlsToOverride = currentState.value.urlsToOverride,
        onNavigateUp = onNavigateUp,
        onUrlOverriden = { url -> model.processIntent(CompletePayment(url)) },
        onErrorButtonClick = { model.processIntent(LoadData(transactionId)) },
    )
}

@Composable
fun PaymentFormContent(
    contentType: PaymentFormContentType,
    url: String,
    urlsToOverride: Set<UrlToOverride>,
    onNavigateUp: () -> Unit,
    onUrlOverriden: (String) -> Unit,
    onErrorButtonClick: () -> Unit,
) {
    // Only a change of contentType starts a fade. A new url while in Data just recomposes the web
    // view, with no transition.
    Crossfade(
        targetState = contentType,
        label = "payment form crossfade",
        modifier = Modifier.testTag(PAYMENT_FORM_SCREEN_TAG),
    ) { contentType ->
        when (contentType) {
            PaymentFormContentType.Loading -> {
                Loading()
            }
            PaymentFormContentType.Data -> {
                BgWebView(
                    modifier = Modifier.testTag(PAYMENT_FORM_WEBVIEW_TAG),
                    url = url,
                    urlsToOverride = urlsToOverride,
                    onUrlOverriden = onUrlOverriden,
                )
            }
            is PaymentFormContentType.Failed -> {
                // The message is a string resource id, not text. Error resolves it with
                // stringResource.
                Error(contentType.message, onNavigateUp, onErrorButtonClick)
            }
        }
    }
}

@Composable
private fun Loading() {
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BgProgressIndicator(size = BgProgressIndicatorSize.Regular)
            BgText(
                stringResource(R.string.payment_form_loading_decription),
                style = BgTheme.typography.body1,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The close icon calls onNavigateUp and the slate's button calls onErrorButtonClick, so the user
 * can either leave or retry.
 */
@Composable
private fun Error(message: Int, onNavigateUp: () -> Unit, onErrorButtonClick: () -> Unit) {
    // The slate is offset upward by the scaffold's top padding, so it overlaps the toolbar area
    // instead of starting below it. fillMaxSize then fills the remaining space.
    BgScaffold(
        toolbarType = ScaffoldToolbarType.SmallToolbar,
        icon = Icons.close,
        onIconClick = onNavigateUp,
    ) { contentPadding ->
        Slate(
            icon = Icons.Illustrations.construction,
            title = stringResource(R.string.payment_form_failure_title),
            description = stringResource(message),
            buttonLabel = stringResource(R.string.payment_form_button_label),
            modifier =
                Modifier
                    .offset(y = -contentPadding.calculateTopPadding())
                    .padding(horizontal = 20.dp)
                    .fillMaxSize(),
            onButtonClick = onErrorButtonClick,
        )
    }
}

/**
 * Wraps Loading in BgTheme, because Loading reads BgTheme.typography for its text.
 */
@Composable
fun LoadingPreview() {
    BgTheme {
        Loading()
    }
}

/**
 * Renders the error state with the load-failure text and callbacks that do nothing.
 */
@Composable
fun ErrorPreview() {
    BgTheme {
        Error(
            message = R.string.payment_form_load_failure_decription,
            onNavigateUp = {},
            onErrorButtonClick = {},
        )
    }
}
