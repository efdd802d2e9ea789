/*
 * Closed set of intents the invoices view model handles.
 */
package com.soldevik.paymenttimeline.invoices.arch.viewmodel

sealed class InvoicesIntent
