/*
 * Defines the closed set of keys for Boolean build config fields; each object carries a fixed
 * lowercase name, and BuildConfigReader maps every key to one BgBuildConfig property.
 */
package com.soldevik.buildconfigprovider

sealed class BuildConfigBooleanFieldKey private constructor(override val name: String) : BuildConfigFieldKey(name) {

    data object AreDevToolsEnabled : BuildConfigBooleanFieldKey(name = "are_dev_tools_enabled")

    data object DatadogLogsEnabled : BuildConfigBooleanFieldKey(name = "datadog_logs_enabled")
    data object IsDebug : BuildConfigBooleanFieldKey(name = "is_debug")
    data object IsEmployeeDebug : BuildConfigBooleanFieldKey(name = "is_employee_debug")
    data object LogcatLogsEnabled : BuildConfigBooleanFieldKey(name = "logcat_logs_enabled")
}
