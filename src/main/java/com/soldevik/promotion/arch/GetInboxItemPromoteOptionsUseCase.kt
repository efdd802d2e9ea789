/*
 * Contract for loading the promote options of one inbox item, chosen by its item id and returned
 * as a Result.
 */
package com.soldevik.promotion.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.promotion.models.PromoteOption

interface GetInboxItemPromoteOptionsUseCase :
        ResultUseCase<List<PromoteOption>, GetInboxItemPromoteOptionsUseCase.Params> {

    data class Params(val itemId: Int)
}
