/*
 * Tells which payment button was pressed; payment item click handlers receive it.
 */
package com.soldevik.paymenttimeline.ui.items

enum class PaymentButtonType {
	PayInstallment,
	Invoices
}
