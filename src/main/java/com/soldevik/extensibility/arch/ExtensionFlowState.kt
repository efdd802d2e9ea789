/*
 * Closed set of singleton states for an extension flow, so a `when` over them can be exhaustive
 * without an else branch.
 */
package com.soldevik.extensibility.arch

sealed class ExtensionFlowState {
    data object Disabled : ExtensionFlowState()
    data object Enabled : ExtensionFlowState()
    data object Pending : ExtensionFlowState()
    data object Undefined : ExtensionFlowState()
    data object PropertyNotAvailable : ExtensionFlowState()
    data object PendingBankTransfer : ExtensionFlowState()
}
