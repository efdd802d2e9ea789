/*
 * Base type for the per-file states a compression manager publishes.
 */
package com.soldevik.compression

sealed class CompressionState
