/*
 * Puts the worker's assisted factory into a string-keyed map of WorkerAssistedFactory. The key is
 * the worker's fully qualified class name, so a lookup by that name finds this factory.
 */
package com.soldevik.inbox.movein.feedback.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface MoveInFeedbackSubmitWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.soldevik.inbox.movein.feedback.arch.worker.MoveInFeedbackSubmitWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      MoveInFeedbackSubmitWorker_AssistedFactory factory);
}
