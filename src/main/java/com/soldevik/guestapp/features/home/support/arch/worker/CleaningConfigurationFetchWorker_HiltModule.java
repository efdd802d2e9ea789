/*
 * Registers the cleaning-configuration worker's assisted factory in the map that Hilt's worker
 * factory consults, keyed by the worker's fully qualified class name. If the key stops matching
 * that class name, lookups for the worker miss.
 */
package com.soldevik.guestapp.features.home.support.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CleaningConfigurationFetchWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.soldevik.guestapp.features.home.support.arch.worker.CleaningConfigurationFetchWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      CleaningConfigurationFetchWorker_AssistedFactory factory);
}
