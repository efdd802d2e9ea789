package com.soldevik.compression

/**
 * State of a file whose compression job has ended.
 */
data object Finished : CompressionState()
