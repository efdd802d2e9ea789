/*
 * A no-result use case whose forceRefresh flag bypasses the fetch rate limit.
 */
package com.soldevik.cxagent.arch

import com.soldevik.interactor.NoResultUseCase

interface FetchAgentsUseCase: NoResultUseCase<FetchAgentsUseCase.Params> {
    data class Params(val forceRefresh: Boolean)
}
