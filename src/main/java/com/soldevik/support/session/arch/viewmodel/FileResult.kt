/*
 * Unlike the internal intents here, this holder of name, path and Long size is public.
 */
package com.soldevik.support.session.arch.viewmodel

data class FileResult(val name: String, val path: String, val size: Long)
