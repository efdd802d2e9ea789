/*
 * Singleton intent carrying no data; data object supplies equality and a readable toString.
 */
package com.soldevik.payments.methods.arch.viewmodel

data object ReAuthenticate : PaymentMethodsIntent()
