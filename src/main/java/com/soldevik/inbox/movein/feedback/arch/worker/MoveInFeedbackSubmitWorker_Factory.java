/*
 * Builds MoveInFeedbackSubmitWorker instances from two kinds of input: the Context and
 * WorkerParameters supplied at creation time, and the dispatchers and submit use case taken from
 * providers. The providers themselves are held, not their values. So each get call asks them
 * again, and each worker receives whatever those providers hand out at that moment.
 */
package com.soldevik.inbox.movein.feedback.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.soldevik.inbox.movein.feedback.arch.SubmitMoveInFeedbackUseCase;
import com.soldevik.interactor.AppCoroutineDispatchers;

import javax.inject.Provider;

public final class MoveInFeedbackSubmitWorker_Factory {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<SubmitMoveInFeedbackUseCase> submitMoveInFeedbackUseCaseProvider;

  public MoveInFeedbackSubmitWorker_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SubmitMoveInFeedbackUseCase> submitMoveInFeedbackUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.submitMoveInFeedbackUseCaseProvider = submitMoveInFeedbackUseCaseProvider;
  }

  /**
   * The assisted-factory adapter calls this once per worker. The argument order is context,
   * params, dispatchers, use case, which matches the worker constructor.
   */
  public MoveInFeedbackSubmitWorker get(Context context, WorkerParameters parameters) {
    return newInstance(context, parameters, appCoroutineDispatchersProvider.get(), submitMoveInFeedbackUseCaseProvider.get());
  }

  public static MoveInFeedbackSubmitWorker_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SubmitMoveInFeedbackUseCase> submitMoveInFeedbackUseCaseProvider) {
    return new MoveInFeedbackSubmitWorker_Factory(appCoroutineDispatchersProvider, submitMoveInFeedbackUseCaseProvider);
  }

  /**
   * This is static, so a caller that already holds all four values can build a worker without any
   * providers.
   */
  public static MoveInFeedbackSubmitWorker newInstance(Context appContext,
      WorkerParameters params, AppCoroutineDispatchers appCoroutineDispatchers,
      SubmitMoveInFeedbackUseCase submitMoveInFeedbackUseCase) {
    return new MoveInFeedbackSubmitWorker(appContext, params, appCoroutineDispatchers, submitMoveInFeedbackUseCase);
  }
}
