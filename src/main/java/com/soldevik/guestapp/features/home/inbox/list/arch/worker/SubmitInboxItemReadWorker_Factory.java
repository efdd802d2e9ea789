/*
 * Builds SubmitInboxItemReadWorker by joining two injected dependencies with the context and
 * WorkerParameters that are only known when the worker runs. get pulls a value from both providers
 * on each call and hands everything to newInstance, the one place that calls the worker
 * constructor. The argument order in newInstance must match that constructor.
 */
package com.soldevik.guestapp.features.home.inbox.list.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.soldevik.inbox.arch.SubmitInboxItemReadUseCase;
import com.soldevik.interactor.AppCoroutineDispatchers;

import javax.inject.Provider;

public final class SubmitInboxItemReadWorker_Factory {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<SubmitInboxItemReadUseCase> submitInboxItemReadUseCaseProvider;

  public SubmitInboxItemReadWorker_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SubmitInboxItemReadUseCase> submitInboxItemReadUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.submitInboxItemReadUseCaseProvider = submitInboxItemReadUseCaseProvider;
  }

  /**
   * Each provider is asked once per worker built, so the scoping of those bindings decides whether
   * workers share dispatcher or use-case instances.
   */
  public SubmitInboxItemReadWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appCoroutineDispatchersProvider.get(), submitInboxItemReadUseCaseProvider.get(), appContext, workerParams);
  }

  /**
   * Builds the same factory as the public constructor.
   */
  public static SubmitInboxItemReadWorker_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SubmitInboxItemReadUseCase> submitInboxItemReadUseCaseProvider) {
    return new SubmitInboxItemReadWorker_Factory(appCoroutineDispatchersProvider, submitInboxItemReadUseCaseProvider);
  }

  /**
   * Needs no providers, so callers that already hold the two dependencies can build a worker
   * directly.
   */
  public static SubmitInboxItemReadWorker newInstance(AppCoroutineDispatchers appCoroutineDispatchers,
      SubmitInboxItemReadUseCase submitInboxItemReadUseCase, Context appContext,
      WorkerParameters workerParams) {
    return new SubmitInboxItemReadWorker(appCoroutineDispatchers, submitInboxItemReadUseCase, appContext, workerParams);
  }
}
