/*
 * Lets callers holding a plain Exception check whether it is a CreatePlaidAccountUseCaseException
 * flagged ALREADY_LINKED_ACCOUNT; any other exception gives false.
 */
@file:JvmName("CreatePlaidAccountUseCaseKt")

package com.soldevik.payments.providers.plaid.arch

import com.soldevik.payments.providers.plaid.models.CreatePlaidAccountError

fun Exception.isAlreadyLinkedException(): Boolean {
  return this is CreatePlaidAccountUseCase.CreatePlaidAccountUseCaseException &&
    createPlaidAccountError == CreatePlaidAccountError.ALREADY_LINKED_ACCOUNT
}
