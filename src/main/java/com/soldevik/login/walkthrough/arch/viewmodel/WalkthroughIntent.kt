/*
 * User actions the walkthrough view model handles: skipping, or advancing from a given source.
 */
package com.soldevik.login.walkthrough.arch.viewmodel

sealed class WalkthroughIntent {
    data object Skip : WalkthroughIntent()
    data class Next(val source: NextIntentSource) : WalkthroughIntent()
}
