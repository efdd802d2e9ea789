/*
 * Declares a result-producing use case that takes an HTML string.
 */
package com.soldevik.inbox.arch

import com.soldevik.interactor.ResultUseCase

interface FilterHtmlSectionsUseCase : ResultUseCase<String, FilterHtmlSectionsUseCase.Params> {
    data class Params(val html: String)
}
