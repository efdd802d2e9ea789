/*
 * Holds a list of promote options and a flag marking a default configuration.
 */
package com.soldevik.promotion.arch

import com.soldevik.promotion.models.PromoteOption

data class GetPromoteOptionsResult(
    val promoteOptions: List<PromoteOption>,
    val isDefaultConfiguration: Boolean
)
