/*
 * Intent carrying the exact text to put on the clipboard when copying.
 */
package com.soldevik.myplace.address.arch.viewmodel

data class Copy(val text: String) : AddressIntent()
