/*
 * Registers the worker's assisted factory in a string-keyed map under the worker's fully qualified
 * class name, so a lookup by that name finds the factory.
 */
package com.soldevik.support.cases.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FetchSupportCasesWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.soldevik.support.cases.arch.worker.FetchSupportCasesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      FetchSupportCasesWorker_AssistedFactory factory);
}
