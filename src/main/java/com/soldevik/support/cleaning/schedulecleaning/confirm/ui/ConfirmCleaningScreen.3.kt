package com.soldevik.support.cleaning.schedulecleaning.confirm.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.support.R
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ConfirmCleaningContentType
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ConfirmCleaningState
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItem
import com.soldevik.viewmodel.OnceOffState

/**
 * Shows one screen per content type. Error screens get a null button text when `showRetry` is
 * false, or when a payment error has no action.
 */
@Composable
internal fun ConfirmCleaningContent(
    confirmCleaningState: ConfirmCleaningState,
    onRetryClick: () -> Unit,
    onRetrySubmitCleaningClick: () -> Unit,
    onErrorButtonClick: () -> Unit,
    onNavigateUp: () -> Unit,
    onViewAllClick: () -> Unit,
    onSubmitRequestClick: () -> Unit,
    onPayAndSubmitRequestClick: () -> Unit,
    onTextChange: (String) -> Unit,
    onClickTermsAndConditions: () -> Unit,
    onAddPaymentCardClick: () -> Unit,
    onEditPaymentCardClick: () -> Unit,
) {
    // Crossfade keys on contentType, so a change of content type starts a fade. The lambda reads
    // its own `contentType`, not the state's, so an outgoing error screen keeps its own details
    // while it fades out.
    Crossfade(
        targetState = confirmCleaningState.contentType,
        label = "confirm cleaning crossfade"
    ) { contentType ->
        when (contentType) {
            is ConfirmCleaningContentType.Loading -> Loading(contentType.message)

            is ConfirmCleaningContentType.ErrorFetchingPreview -> Error(
                illustration = Icons.Illustrations.construction,
                title = null,
                message = stringResource(R.string.confirm_cleaning_error_message),
                onNavigateUp = onNavigateUp,
                onActionClick = onRetryClick,
                buttonText = stringResource(R.string.confirm_cleaning_error_button).takeIf { contentType.showRetry },
            )

            is ConfirmCleaningContentType.ErrorSubmittingCleaning -> Error(
                illustration = Icons.Illustrations.construction,
                title = null,
                message = stringResource(R.string.confirm_cleaning_submit_error_message),
                onNavigateUp = onNavigateUp,
                onActionClick = onRetrySubmitCleaningClick,
                buttonText = stringResource(R.string.confirm_cleaning_error_button).takeIf { contentType.showRetry },
            )

            // Data is matched as a single object and carries no fields, so the title, text, items
            // and scroll request are read from the whole state.
            ConfirmCleaningContentType.Data -> ConfirmCleaningData(
                title = stringResource(confirmCleaningState.title),
                text = confirmCleaningState.text,
                shouldExpandSessions = confirmCleaningState.shouldExpandSessions,
                items = confirmCleaningState.items,
                scrollToPosition = confirmCleaningState.scrollToPosition,
                onNavigateUp = onNavigateUp,
                onViewAllClick = onViewAllClick,
                onSubmitRequestClick = onSubmitRequestClick,
                onPayAndSubmitRequestClick = onPayAndSubmitRequestClick,
                onTextChange = onTextChange,
                onClickTermsAndConditions = onClickTermsAndConditions,
                onAddPaymentCardClick = onAddPaymentCardClick,
                onEditPaymentCardClick = onEditPaymentCardClick,
            )

            is ConfirmCleaningContentType.ErrorProcessingPayment -> Error(
                illustration = DrawableResource.Illustration(contentType.paymentErrorResources.icon),
                title = stringResource(contentType.paymentErrorResources.title),
                message = stringResource(contentType.paymentErrorResources.message),
                onNavigateUp = onNavigateUp,
                onActionClick = onErrorButtonClick,
                buttonText = contentType.paymentErrorResources.action?.let { stringResource(it) }
            )
        }
    }
}

/**
 * Each item is given the same shared text, expand flag and callbacks. It decides for itself which
 * ones it uses.
 */
@Composable
private fun ConfirmCleaningData(
    title: String,
    text: String,
    shouldExpandSessions: Boolean,
    items: List<ConfirmCleaningItem>,
    scrollToPosition: OnceOffState<Int>,
    onNavigateUp: () -> Unit,
    onViewAllClick: () -> Unit,
    onSubmitRequestClick: () -> Unit,
    onPayAndSubmitRequestClick: () -> Unit,
    onTextChange: (String) -> Unit,
    onClickTermsAndConditions: () -> Unit,
    onAddPaymentCardClick: () -> Unit,
    onEditPaymentCardClick: () -> Unit,
) {
    // The list state is shared by the scroll effect and the LazyColumn. It is lost when this
    // composable leaves composition, for example on a switch to Loading, so the list starts again
    // at the top when the data returns.
    val lazyListState = rememberLazyListState()

    // Scroll to the requested position only once per emitted value.
    LaunchedEffect(scrollToPosition) {
        // The value is an index into `items`, one list slot per item, so 2 scrolls to the third
        // item. A null result means there is nothing to scroll to this time.
        scrollToPosition.contentIfNotHandled?.let { position ->
            lazyListState.animateScrollToItem(index = position)
        }
    }

    // UI tests find these screens by their test tag strings, so renaming a tag breaks those
    // lookups.
    BgScaffold(
        modifier = Modifier.testTag("confirm_cleaning_root_tag"),
        title = title,
        onNavigateUp = onNavigateUp
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .testTag("confirm_cleaning_list_tag")
                .fillMaxSize(),
            state = lazyListState,
            contentPadding = PaddingValues(vertical = 32.dp),
            content = {
                items(items) { item ->
                    ConfirmCleaningItemContent(
                        item = item,
                        text = text,
                        onTextChange = onTextChange,
                        onViewAllClick = onViewAllClick,
                        shouldExpandSessions = shouldExpandSessions,
                        onSubmitRequestClick = onSubmitRequestClick,
                        onPayAndSubmitRequestClick = onPayAndSubmitRequestClick,
                        onAddPaymentCardClick = onAddPaymentCardClick,
                        navigateToPaymentDetails = onEditPaymentCardClick,
                        onClickTermsAndConditions = onClickTermsAndConditions,
                    )
                }
            }
        )
    }
}
