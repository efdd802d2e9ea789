package com.soldevik.promotion.selector

import com.soldevik.promotion.models.PromoteOption
import kotlin.random.Random

/**
 * A stateless singleton that draws from the default kotlin.random Random.
 */
object PromoteOptionSelectorImp : PromoteOptionSelector {
    // As a usage example, imagine
    //
    //    roll 0..40   --> book
    //    roll 40..70  --> google
    //    roll 70..100 --> yelp
    //
    // and the sum of weights were 100
    //
    // then first it rolls for a random number
    // and then it calculates to which option the
    // randomNumber belongs to
    override fun selectPromoteOption(promoteOptions: List<PromoteOption>): PromoteOption? {
        // The sides of the dice
        val sum = promoteOptions.sumOf { it.weight }
        if (sum <= 0.0) return null

        // roll the dice
        val randomNumber = Random.nextDouble(
            from = 0.0,
            until = sum
        )

        // el indicates how much the min is shifted
        // for the next iteration
        var el = 0.0
        promoteOptions.forEach {
            // Each option covers the span from el to el + weight. With weights 40, 30, 30 and a
            // roll of 55: 55 > 40, so el becomes 40; then 55 <= 70 picks the second option.
            if (randomNumber <= el + it.weight) {
                return it
            }
            el += it.weight
        }
        return null
    }
}
