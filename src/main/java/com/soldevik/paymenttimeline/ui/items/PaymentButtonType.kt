package com.soldevik.paymenttimeline.ui.items

/**
 * Tells onClickPaymentItem which of the two buttons was pressed.
 */
internal enum class PaymentButtonType {
	PayInstallment,
	Invoices
}
