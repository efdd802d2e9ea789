// Stand-in for the Datadog Android SDK (v1), which no registry here serves: which features (logs, traces, crash
// reports, RUM) are on. The stand-in collects nothing, so the choice is not kept.
package com.datadog.android.core.configuration

class Configuration private constructor() {
    class Builder(
        logsEnabled: Boolean,
        tracesEnabled: Boolean,
        crashReportsEnabled: Boolean,
        rumEnabled: Boolean,
    ) {
        fun build() = Configuration()
    }
}
