/*
 * Adds SetUpServicesWorker's assisted factory to the string-keyed map of worker factories. The key
 * is the worker's fully qualified class name, so the key must change if the class is renamed.
 */
package com.soldevik.guestapp.features.synchronization;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SetUpServicesWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.soldevik.guestapp.features.synchronization.SetUpServicesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SetUpServicesWorker_AssistedFactory factory);
}
