/*
 * A data object, so it is a singleton with generated equals and toString.
 */
package com.soldevik.payments.arch.viewmodel

data object AddCard : AddCardIntent()
