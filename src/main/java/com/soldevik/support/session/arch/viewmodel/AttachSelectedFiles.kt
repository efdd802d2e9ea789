/*
 * Support-session intent that carries a list of FileResult entries chosen for attaching.
 */
package com.soldevik.support.session.arch.viewmodel

internal data class AttachSelectedFiles(val fileResults: List<FileResult>) :
    SupportSessionIntent()
