/*
 * Exception with a fixed message, used to describe unexpected response shapes.
 */
package com.soldevik.httpclient

data class BgResponseCallException(override val message: String) : Exception()
