/*
 * Adapts the worker factory to the assisted-factory interface. create(context, parameters)
 * forwards both runtime arguments to MoveInFeedbackSubmitWorker_Factory.get, which adds the
 * injected dependencies. The two static methods each wrap a new adapter in an InstanceFactory, so
 * every lookup through that provider returns the same adapter.
 */
package com.soldevik.inbox.movein.feedback.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MoveInFeedbackSubmitWorker_AssistedFactory_Impl implements MoveInFeedbackSubmitWorker_AssistedFactory {
  private final MoveInFeedbackSubmitWorker_Factory delegateFactory;

  MoveInFeedbackSubmitWorker_AssistedFactory_Impl(
      MoveInFeedbackSubmitWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MoveInFeedbackSubmitWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<MoveInFeedbackSubmitWorker_AssistedFactory> create(
      MoveInFeedbackSubmitWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MoveInFeedbackSubmitWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as create above, but is typed as Dagger's own Provider interface.
   */
  public static dagger.internal.Provider<MoveInFeedbackSubmitWorker_AssistedFactory> createFactoryProvider(
      MoveInFeedbackSubmitWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MoveInFeedbackSubmitWorker_AssistedFactory_Impl(delegateFactory));
  }
}
