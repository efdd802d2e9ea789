/*
 * Keeps a single shared composable lambda for the CVV hint content. It is created once with a
 * fixed key and cast to a Unit-returning function of Composer and Int.
 */
package com.soldevik.payments.ui.card

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ObjectPropertyName", "ObjectPropertyNaming", "UNCHECKED_CAST")
public object ComposableSingletonsCvvTextFieldKt {

    @JvmField
    internal var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 545146382,
        tracked = false,
        block = ComposableSingletonsCvvTextFieldKtLambda1.content,
    ) as Function2<Composer, Int, Unit>

    internal fun `getLambda-1`(): Function2<Composer, Int, Unit> = `lambda-1`
}
