/*
 * Adds UserFetchWorker's assisted factory to Hilt's worker factory map, keyed by the worker's
 * fully qualified class name, so renaming or moving the class also requires changing this key.
 */
package com.soldevik.user.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface UserFetchWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.soldevik.user.arch.worker.UserFetchWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      UserFetchWorker_AssistedFactory factory);
}
