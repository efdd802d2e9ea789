package com.soldevik.login.loginmethods.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.viewmodel.OnceOffState

const val PRIVACY_POLICY_TAG = "PRIVACY_POLICY"
const val TERMS_AND_CONDITIONS_TAG = "TERMS_AND_CONDITIONS"

/**
 * The dialog and errorStringId fields are nullable, so a null value has to be handled
 * wherever they are read.
 */
data class LoginMethodsState(
    val email: String,
    val emailErrorText: TextResource,
    val playServicesAvailable: Boolean,
    val isInvalidEmail: Boolean,
    val errorStringId: Int?,
    val isEmailUsed: Boolean,
    val dialog: LoginMethodDialogs?,
    val emailDidNotMatch: OnceOffState<Boolean>,
)
