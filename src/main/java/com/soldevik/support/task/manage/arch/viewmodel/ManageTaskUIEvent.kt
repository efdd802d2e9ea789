package com.soldevik.support.task.manage.arch.viewmodel

/**
 * Sealed like the intents. Instances are emitted through emitPersistedUIEvent.
 */
internal sealed class ManageTaskUIEvent {
}
