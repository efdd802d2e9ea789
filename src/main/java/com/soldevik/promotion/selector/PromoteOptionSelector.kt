/*
 * Contract for picking one promote option from a list, or none.
 */
package com.soldevik.promotion.selector

import com.soldevik.promotion.models.PromoteOption

interface PromoteOptionSelector {
    fun selectPromoteOption(promoteOptions: List<PromoteOption>): PromoteOption?
}
