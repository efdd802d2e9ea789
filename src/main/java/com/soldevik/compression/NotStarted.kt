package com.soldevik.compression

/**
 * State of a file whose compression has not been requested.
 */
data object NotStarted : CompressionState()
