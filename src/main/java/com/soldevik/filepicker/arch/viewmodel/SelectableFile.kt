/*
 * Immutable item state pairing a file URI string with its selection flag and a nullable duration
 * text.
 */
package com.soldevik.filepicker.arch.viewmodel

data class SelectableFile(val uri: String, val isSelected: Boolean, val duration: String?)
