/*
 * Puts the worker's assisted factory into a string-keyed map of worker factories, so the worker
 * can be found by its fully qualified class name.
 */
package com.soldevik.support.cleaning.list.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ChargeRequestWithTaskSyncWorker_HiltModule {
  /**
   * The key must equal the worker class's full name exactly, or lookups for this worker will miss.
   */
  @Binds
  @IntoMap
  @StringKey(
      "com.soldevik.support.cleaning.list.arch.worker.ChargeRequestWithTaskSyncWorker"
  )
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ChargeRequestWithTaskSyncWorker_AssistedFactory factory);
}
