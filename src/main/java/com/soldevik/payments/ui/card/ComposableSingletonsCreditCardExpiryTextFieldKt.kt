/*
 * Holds one shared composable lambda that wraps the expiry hint content. It is built once with a
 * fixed key and cast to a Unit-returning function of Composer and Int, which explains the
 * UNCHECKED_CAST suppression.
 */
package com.soldevik.payments.ui.card

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ObjectPropertyName", "ObjectPropertyNaming", "UNCHECKED_CAST")
public object ComposableSingletonsCreditCardExpiryTextFieldKt {

    @JvmField
    internal var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 531668930,
        tracked = false,
        block = ComposableSingletonsCreditCardExpiryTextFieldKtLambda1.content,
    ) as Function2<Composer, Int, Unit>

    internal fun `getLambda-1`(): Function2<Composer, Int, Unit> = `lambda-1`
}
