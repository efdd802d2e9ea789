/*
 * Declares the assisted factory that builds FetchSupportCasesWorker from a run-time Context and
 * WorkerParameters.
 */
package com.soldevik.support.cases.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FetchSupportCasesWorker_AssistedFactory
    extends WorkerAssistedFactory<FetchSupportCasesWorker> {
  
}
