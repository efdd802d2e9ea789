/*
 * Sealed base for add-card UI events, so its subclasses must be declared in the same package and
 * module.
 */
package com.soldevik.payments.arch.viewmodel

sealed class AddCardUIEvent
