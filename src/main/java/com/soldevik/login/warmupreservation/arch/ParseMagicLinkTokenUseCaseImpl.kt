/*
 * Checks a magic-link URL against a fixed host pattern. If the URL fits, it returns the trailing
 * token as Success; otherwise it returns a Failure that wraps NonValidLinkException. The work runs
 * on the computation dispatcher.
 */
package com.soldevik.login.warmupreservation.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import kotlinx.coroutines.CoroutineDispatcher

class ParseMagicLinkTokenUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
) : BaseResultUseCase<String, ParseMagicLinkTokenUseCase.Params>(),
    ParseMagicLinkTokenUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.computation

    override suspend fun run(params: ParseMagicLinkTokenUseCase.Params): Result<String> {
        return if (MAGIC_LINK_PATTERN.matches(params.uri)) {
            val token = extractToken(params.uri)
            Success(token)
        } else {
            Failure(NonValidLinkException(params.uri))
        }
    }

    /**
     * Both prefixes are stripped in turn, and only one of them can be present, so just the token
     * remains.
     */
    private fun extractToken(uri: String): String {
        return uri.removePrefix(prefix = "http://www.rentals.example/magic/")
            .removePrefix(prefix = "https://www.rentals.example/magic/")
    }

    companion object {

        private val MAGIC_LINK_PATTERN =
            Regex(pattern = "http[s]?://www.rentals.example/magic/[a-zA-Z0-9]+")
    }
}
