/*
 * Singleton state marking a file whose compression is under way.
 */
package com.soldevik.compression

data object Compressing : CompressionState()
