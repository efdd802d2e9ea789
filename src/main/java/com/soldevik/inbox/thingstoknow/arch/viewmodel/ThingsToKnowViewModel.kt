/*
 * Turns intents into screen state and one-off UI events for one inbox item detail screen.
 * handleIntent sends LoadData to handleLoadData, which fetches the item in viewModelScope, formats
 * its date, filters its HTML body and fills the empty initial state. It emits NavigateBack instead
 * when the item is missing or any step throws. UrlClick goes to handleUrlClick, which emits either
 * a deep-link navigation event or unsupported-link feedback, depending on whether the URL path is
 * a known deep link.
 */
package com.soldevik.inbox.thingstoknow.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.deeplinks.DeepLinkData
import com.soldevik.deeplinks.DeepLinkDataExtractor
import com.soldevik.deeplinks.DeepLinkPathProvider
import com.soldevik.inbox.analytics.InboxAnalyticsTracker
import com.soldevik.inbox.analytics.InboxPageViewTitle
import com.soldevik.inbox.arch.FilterHtmlSectionsUseCase
import com.soldevik.inbox.arch.GetInboxItemAvailability
import com.soldevik.inbox.arch.GetInboxItemUseCase
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter
import com.soldevik.inbox.list.ui.getResources
import com.soldevik.viewmodel.BaseViewModel
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * ThingsToKnowViewModel
 *
 * Derivative of [BaseViewModel] that loads an inbox item and handles link clicks.
 */
class ThingsToKnowViewModel @Inject constructor(
    private val deepLinkPathProvider: DeepLinkPathProvider,
    private val getInboxItemUseCase: GetInboxItemUseCase,
    private val filterHtmlSectionsUseCase: FilterHtmlSectionsUseCase,
    private val inboxDetailsDateTimeFormatter: InboxDetailsDateTimeFormatter,
    private val inboxAnalyticsTracker: InboxAnalyticsTracker
) : BaseViewModel<ThingsToKnowState, ThingsToKnowIntent, ThingsToKnowUIEvent>() {

    private fun handleLoadData(inboxItemId: Int) {
        // Tracked on each LoadData, before the fetch and whatever its outcome.
        inboxAnalyticsTracker.pageView(InboxPageViewTitle.INBOX_DETAILS)

        // Navigates back on any failure while loading the inbox item.
        val coroutineExceptionHandler = CoroutineExceptionHandler { context, throwable ->
            loggingExceptionHandler.handleException(context, throwable)
            // Logs first, then leaves the screen, so a failed fetch or filter never shows partial
            // state.
            emitUIEvent(NavigateBack)
        }
        // getOrThrow failures below end up in the handler above rather than being returned.
        viewModelScope.launch(loggingExceptionHandler + coroutineExceptionHandler) {
            // Get inbox item for specified id.
            val inboxItemAvailability = getInboxItemUseCase
                .invoke(GetInboxItemUseCase.Params(inboxItemId))
                .getOrThrow()

            when (inboxItemAvailability) {
                // When inbox item is found populate screen with data otherwise navigate-back.
                is GetInboxItemAvailability.Found -> {
                    val inboxItem = inboxItemAvailability.inboxItem

                    // Format date used for the inbox item.
                    val date = inboxDetailsDateTimeFormatter.formatDateTime(inboxItem)

                    // Process inbox item body for proper representation.
                    val body = inboxItem.body ?: ""
                    // A null body was turned into an empty string just above, so filtering always
                    // gets a string.
                    val processedBody = filterHtmlSectionsUseCase
                        .invoke(FilterHtmlSectionsUseCase.Params(body))
                        .getOrThrow()

                    // Populate screen with the loaded item.
                    emitStateSafe { state ->
                        state.copy(
                            toolbarTitle = inboxItem.getResources().titleId,
                            createdDate = date,
                            title = inboxItem.subject,
                            body = processedBody
                        )
                    }
                }

                GetInboxItemAvailability.NotFound -> {
                    // A missing item is handled like a failure: the screen is left without
                    // updating state.
                    emitUIEvent(NavigateBack)
                }
            }
        }
    }

    private fun handleUrlClick(url: String) {
        val urlPath = URL(url).path
        val allDeepLinkPaths = deepLinkPathProvider.allDeepLinks
        // Exact match, so "/a/b/" would not match "/a/b".
        if (allDeepLinkPaths.contains(urlPath)) {
            // The full URL, query included, is kept for the deep-link event.
            val uriParams = DeepLinkDataExtractor.extractUriParams(url)
            val deepLinkData = DeepLinkData.UriData(url, uriParams)
            emitUIEvent(NavigateToDeepLink(deepLinkData))
        } else {
            emitUIEvent(ShowLinkNotSupportedFeedback)
        }
    }

    /**
     * All fields stay null until a load succeeds.
     */
    override fun initialState(): ThingsToKnowState = ThingsToKnowState(
        toolbarTitle = null,
        createdDate = null,
        title = null,
        body = null
    )

    /**
     * LoadData returns once its coroutine is launched, before the item is loaded.
     */
    override suspend fun handleIntent(intent: ThingsToKnowIntent) {
        when (intent) {
            is LoadData -> handleLoadData(intent.inboxItemId)
            is UrlClick -> handleUrlClick(intent.url)
        }
    }
}
