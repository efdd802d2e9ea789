package com.soldevik.login.warmupreservation.arch

import com.soldevik.interactor.ResultUseCase

/**
 * Takes the token out of a verified magic link; fails with NonValidLinkException when the link
 * does not match.
 */
interface ParseMagicLinkTokenUseCase : ResultUseCase<String, ParseMagicLinkTokenUseCase.Params> {

    data class Params(val uri: String)
}
