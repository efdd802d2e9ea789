/*
 * Assisted factory type for building SubmitInboxItemReadWorker from a run-time context and
 * WorkerParameters.
 */
package com.soldevik.guestapp.features.home.inbox.list.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SubmitInboxItemReadWorker_AssistedFactory extends WorkerAssistedFactory<SubmitInboxItemReadWorker> {
}
