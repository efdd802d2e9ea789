/*
 * Turns screen intents into state and one-off events for an inbox item's detail screen. LoadData
 * records a page view and fetches the item in viewModelScope. If the item is found, the state is
 * filled with a toolbar title, formatted date, subject and HTML-filtered body. A missing item, or
 * any exception in that coroutine, emits NavigateBack. UrlClick compares the link's path with the
 * known deep-link paths and emits either a deep-link navigation event or a not-supported event.
 */
package com.soldevik.inbox.welcome.arch.viewmodel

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

internal class WelcomeInfoViewModel @Inject constructor(
    private val deepLinkPathProvider: DeepLinkPathProvider,
    private val getInboxItemUseCase: GetInboxItemUseCase,
    private val filterHtmlSectionsUseCase: FilterHtmlSectionsUseCase,
    private val inboxDetailsDateTimeFormatter: InboxDetailsDateTimeFormatter,
    private val inboxAnalyticsTracker: InboxAnalyticsTracker
) : BaseViewModel<WelcomeInfoState, WelcomeInfoIntent, WelcomeInfoUIEvent>() {

    override fun initialState(): WelcomeInfoState =
        WelcomeInfoState(
            toolbarTitle = null,
            createdDate = null,
            title = null,
            body = null
        )

    override suspend fun handleIntent(intent: WelcomeInfoIntent) {
        when (intent) {
            is LoadData -> handleLoadData(intent.inboxItemId)
            is UrlClick -> handleUrlClick(intent.url)
        }
    }

    private fun handleLoadData(inboxItemId: Int) {
        inboxAnalyticsTracker.pageView(InboxPageViewTitle.INBOX_DETAILS)
        // Any exception thrown inside the launched block, including one from a failed getOrThrow,
        // is passed to onException and then sends the user back instead of leaving the screen
        // empty.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            onException(throwable)
            emitUIEvent(NavigateBack)
        }
        viewModelScope.launch(loggingExceptionHandler + exceptionHandler) {
            when (val inboxItemAvailability = getInboxItemUseCase(GetInboxItemUseCase.Params(inboxItemId)).getOrThrow()) {
                is GetInboxItemAvailability.Found -> {
                    val inboxItem = inboxItemAvailability.inboxItem
                    val formattedDateTime = inboxDetailsDateTimeFormatter.formatDateTime(inboxItemAvailability.inboxItem)
                    // A null body is passed to the filter as an empty string, and a failed filter
                    // result throws into the exception handler.
                    val filteredBody = filterHtmlSectionsUseCase(
                        FilterHtmlSectionsUseCase.Params(
                            inboxItemAvailability.inboxItem.body.orEmpty()
                        )
                    ).getOrThrow()
                    // All four fields are replaced in one copy of the state, so they change
                    // together.
                    emitStateSafe { state ->
                        state.copy(
                            toolbarTitle = inboxItem.getResources().titleId,
                            createdDate = formattedDateTime,
                            title = inboxItem.subject,
                            body = filteredBody
                        )
                    }
                }

                GetInboxItemAvailability.NotFound -> {
                    emitUIEvent(NavigateBack)
                }
            }
        }
    }

    private fun handleUrlClick(url: String) {
        // An unparsable string makes the URL constructor throw. Only the path is compared, so for
        // a URL with path /offers and query id=5 the lookup uses /offers and ignores the host and
        // query.
        val path = URL(url).path
        if (deepLinkPathProvider.allDeepLinks.contains(path)) {
            // The full original URL, not just its path, is kept together with the parameters
            // extracted from it.
            val data = DeepLinkData.UriData(
                url,
                DeepLinkDataExtractor.extractUriParams(url)
            )
            emitUIEvent(NavigateToDeepLink(data))
        } else {
            emitUIEvent(ShowLinkNotSupportedFeedback)
        }
    }
}
