/*
 * Payload-free public singleton SupportSessionIntent; all references are the same instance.
 */
package com.soldevik.support.session.arch.viewmodel

data object ReceivedTooLargeFile : SupportSessionIntent()
