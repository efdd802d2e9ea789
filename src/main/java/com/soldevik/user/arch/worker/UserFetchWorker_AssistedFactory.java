/*
 * Declares Hilt's worker factory type for UserFetchWorker, which receives Context and
 * WorkerParameters at runtime.
 */
package com.soldevik.user.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UserFetchWorker_AssistedFactory extends WorkerAssistedFactory<UserFetchWorker> {
}
