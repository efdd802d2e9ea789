// Stand-in for the Zendesk Support SDK, which no registry here serves: its log switch. The stand-in logs nothing.
package com.zendesk.logger

object Logger {
    @JvmStatic
    fun setLoggable(loggable: Boolean) = Unit
}
