/*
 * Lets Hilt's WorkManager support build ChargeRequestWithTaskSyncWorker once the context and
 * worker parameters are known.
 */
package com.soldevik.support.cleaning.list.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ChargeRequestWithTaskSyncWorker_AssistedFactory extends WorkerAssistedFactory<ChargeRequestWithTaskSyncWorker> {
}
