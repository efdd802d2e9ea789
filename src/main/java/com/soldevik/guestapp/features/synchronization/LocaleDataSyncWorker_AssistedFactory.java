/*
 * Declares the assisted factory that builds LocaleDataSyncWorker from a context and worker
 * parameters.
 */
package com.soldevik.guestapp.features.synchronization;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface LocaleDataSyncWorker_AssistedFactory extends WorkerAssistedFactory<LocaleDataSyncWorker> {
}
