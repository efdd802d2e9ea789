/*
 * Turns a LoadData intent into a short promotion screen. It fetches the item's promote options,
 * picks one, puts its logo and message into state, waits a fixed pause, then emits a redirect
 * event with that option's URL. An item id of zero, no selectable option, or an exception passed
 * to onException each end in Dismiss instead.
 */
package com.soldevik.promotion.force.arch.viewmodel

import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.logger.Logger
import com.soldevik.promotion.arch.GetInboxItemPromoteOptionsUseCase
import com.soldevik.promotion.models.SocialNetworkResourcesProvider
import com.soldevik.promotion.selector.PromoteOptionSelector
import com.soldevik.viewmodel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.delay

class ForcePromotionViewModel @Inject constructor(
    private val getInboxItemPromoteOptions: GetInboxItemPromoteOptionsUseCase,
    private val promoteOptionSelector: PromoteOptionSelector,
    private val socialNetworkResourcesProvider: SocialNetworkResourcesProvider,
    private val logger: Logger,
) : BaseViewModel<ForcePromotionState, ForcePromotionIntent, ForcePromotionUIEvent>() {

    override fun initialState() = ForcePromotionState(
        socialNetworkIcon = Icons.logoUnknownNetwork,
        message = "",
    )

    /**
     * The when has no else, so it compiles only while it covers every ForcePromotionIntent
     * subclass; a new intent needs a branch here.
     */
    override suspend fun handleIntent(intent: ForcePromotionIntent) = when (intent) {
        is LoadData -> handleLoadData(intent.itemId)
    }

    suspend fun handleLoadData(itemId: Int) {
        // Zero means there is no item, so the screen is dismissed without calling the use case.
        if (itemId == 0) {
            emitPersistedUIEvent(Dismiss)
            return
        }

        val params = GetInboxItemPromoteOptionsUseCase.Params(itemId)

        // getOrThrow turns a failed result into a thrown exception instead of handling it here.
        val promoteOptions = getInboxItemPromoteOptions(params).getOrThrow()
        val promoteOption = promoteOptionSelector.selectPromoteOption(promoteOptions)
        if (promoteOption == null) {
            logger.error(TAG, "No promote option found for item id: $itemId")
            emitPersistedUIEvent(Dismiss)
            return
        }

        val logo = socialNetworkResourcesProvider.getLogo(promoteOption.name)
        // State is set before the delay so the logo and message stay visible during the pause.
        emitStateSafe { it.copy(socialNetworkIcon = logo, message = promoteOption.message) }

        // Artificial delay to show the promotion message
        delay(ARTIFICIAL_DELAY_IN_PROMOTIONS_REDIRECT)

        emitPersistedUIEvent(
            RedirectToChannel(
                socialNetwork = promoteOption.name,
                channelUrl = promoteOption.url,
            ),
        )
    }

    override fun onException(throwable: Throwable) {
        super.onException(throwable)
        // Dismiss is emitted after the base handling runs.
        emitPersistedUIEvent(Dismiss)
    }

    companion object {
        private const val TAG = "ForcePromotionViewModel"
        /**
         * In milliseconds, as delay takes them: 3000L shows the message for three seconds before
         * the redirect.
         */
        const val ARTIFICIAL_DELAY_IN_PROMOTIONS_REDIRECT = 3000L
    }
}
