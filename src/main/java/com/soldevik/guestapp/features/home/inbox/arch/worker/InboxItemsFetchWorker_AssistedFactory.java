/*
 * Assisted factory contract that builds an InboxItemsFetchWorker from a WorkManager-supplied
 * context and worker parameters.
 */
package com.soldevik.guestapp.features.home.inbox.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface InboxItemsFetchWorker_AssistedFactory extends WorkerAssistedFactory<InboxItemsFetchWorker> {
}
