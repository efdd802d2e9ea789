package com.soldevik.inbox.movein.feedback.arch.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Assisted factory that is bound into the {@code WorkerAssistedFactory} map.
 */
@AssistedFactory
public abstract interface MoveInFeedbackSubmitWorker_AssistedFactory extends WorkerAssistedFactory<MoveInFeedbackSubmitWorker> {
}
