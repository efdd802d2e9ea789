/*
 * Base of one-off events the invoices screen reacts to.
 */
package com.soldevik.paymenttimeline.invoices.arch.viewmodel

sealed class InvoicesUIEvent
