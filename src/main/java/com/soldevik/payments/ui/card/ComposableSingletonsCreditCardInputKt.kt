/*
 * Holds one shared composable lambda around the card input layout. It is created once with a fixed
 * key and cast to a Unit-returning function of Composer and Int.
 */
package com.soldevik.payments.ui.card

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ObjectPropertyName", "ObjectPropertyNaming", "UNCHECKED_CAST")
public object ComposableSingletonsCreditCardInputKt {

    @JvmField
    internal var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1638034440,
        tracked = false,
        block = ComposableSingletonsCreditCardInputKtLambda1.content,
    ) as Function2<Composer, Int, Unit>

    internal fun `getLambda-1`(): Function2<Composer, Int, Unit> = `lambda-1`
}
