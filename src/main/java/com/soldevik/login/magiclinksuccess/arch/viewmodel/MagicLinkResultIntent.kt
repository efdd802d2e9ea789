/*
 * Inputs to the magic-link result screen logic: three clicks and a load request naming the result
 * type to show.
 */
package com.soldevik.login.magiclinksuccess.arch.viewmodel

sealed class MagicLinkResultIntent {

    data object NavigationIconClicked : MagicLinkResultIntent()

    data class LoadData(val resultType: MagicLinkResultType) : MagicLinkResultIntent()

    data object OpenEmailClicked : MagicLinkResultIntent()

    data object SendAgainClicked : MagicLinkResultIntent()
}
