/*
 * Builds ScheduleSupportChatNotificationWorker instances. It joins the per-run Context and
 * WorkerParameters with seven dependencies held as providers: dispatchers, a cache invalidation
 * use case, reservation lookup, chat detail fetching, chat retrieval, the push notification
 * manager and a notification id source. The assisted factory implementation keeps one instance of
 * this class and calls get once per worker it needs. get resolves every provider and passes the
 * results to newInstance, which calls the worker constructor. Providers are kept rather than
 * resolved values, so nothing is obtained until a worker is actually built.
 */
package com.soldevik.guestapp.features.home.support.arch.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.pushnotification.PushNotificationManager;
import com.soldevik.reservation.arch.GetReservationsUseCase;
import com.soldevik.support.arch.FetchSupportChatDetailsUseCase;
import com.soldevik.support.arch.GetSupportChatUseCase;
import com.soldevik.support.arch.InvalidateZendeskCacheUseCase;
import com.soldevik.support.notifications.SupportPushNotificationIdProvider;

import javax.inject.Provider;

public final class ScheduleSupportChatNotificationWorker_Factory {
  /**
   * Each field holds a provider, not a resolved object. This lets each get ask the bindings
   * afresh, so scoping or reuse is decided by those bindings and not by this class.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<InvalidateZendeskCacheUseCase> invalidateZendeskCacheUseCaseProvider;

  private final Provider<GetReservationsUseCase> getReservationsUseCaseProvider;

  private final Provider<FetchSupportChatDetailsUseCase> fetchSupportChatDetailsUseCaseProvider;

  private final Provider<GetSupportChatUseCase> getSupportChatUseCaseProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  /**
   * Unlike the other fields, this one has no "Provider" suffix added to its type's name, because
   * the type name already ends in Provider. Calling get on it yields a
   * SupportPushNotificationIdProvider.
   */
  private final Provider<SupportPushNotificationIdProvider> supportPushNotificationIdProvider;

  public ScheduleSupportChatNotificationWorker_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<InvalidateZendeskCacheUseCase> invalidateZendeskCacheUseCaseProvider,
      Provider<GetReservationsUseCase> getReservationsUseCaseProvider,
      Provider<FetchSupportChatDetailsUseCase> fetchSupportChatDetailsUseCaseProvider,
      Provider<GetSupportChatUseCase> getSupportChatUseCaseProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<SupportPushNotificationIdProvider> supportPushNotificationIdProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.invalidateZendeskCacheUseCaseProvider = invalidateZendeskCacheUseCaseProvider;
    this.getReservationsUseCaseProvider = getReservationsUseCaseProvider;
    this.fetchSupportChatDetailsUseCaseProvider = fetchSupportChatDetailsUseCaseProvider;
    this.getSupportChatUseCaseProvider = getSupportChatUseCaseProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.supportPushNotificationIdProvider = supportPushNotificationIdProvider;
  }

  /**
   * Resolves all seven providers on each call, in the order the worker constructor declares them.
   * For example, the seventh argument of newInstance after context and params comes from
   * supportPushNotificationIdProvider.get(). Swapping two providers of different types would not
   * compile, but the order must still follow the constructor if its parameters change.
   */
  public ScheduleSupportChatNotificationWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, appCoroutineDispatchersProvider.get(), invalidateZendeskCacheUseCaseProvider.get(), getReservationsUseCaseProvider.get(), fetchSupportChatDetailsUseCaseProvider.get(), getSupportChatUseCaseProvider.get(), pushNotificationManagerProvider.get(), supportPushNotificationIdProvider.get());
  }

  /**
   * Wiring entry point that only stores the seven providers. It resolves none of them, so building
   * the factory does not build any dependency.
   */
  public static ScheduleSupportChatNotificationWorker_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<InvalidateZendeskCacheUseCase> invalidateZendeskCacheUseCaseProvider,
      Provider<GetReservationsUseCase> getReservationsUseCaseProvider,
      Provider<FetchSupportChatDetailsUseCase> fetchSupportChatDetailsUseCaseProvider,
      Provider<GetSupportChatUseCase> getSupportChatUseCaseProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<SupportPushNotificationIdProvider> supportPushNotificationIdProvider) {
    return new ScheduleSupportChatNotificationWorker_Factory(appCoroutineDispatchersProvider, invalidateZendeskCacheUseCaseProvider, getReservationsUseCaseProvider, fetchSupportChatDetailsUseCaseProvider, getSupportChatUseCaseProvider, pushNotificationManagerProvider, supportPushNotificationIdProvider);
  }

  /**
   * Calls the worker constructor directly with resolved arguments. Its parameter list must stay in
   * step with both that constructor and the call in get, or the wiring will not compile.
   */
  public static ScheduleSupportChatNotificationWorker newInstance(Context context,
      WorkerParameters params, AppCoroutineDispatchers appCoroutineDispatchers,
      InvalidateZendeskCacheUseCase invalidateZendeskCacheUseCase,
      GetReservationsUseCase getReservationsUseCase,
      FetchSupportChatDetailsUseCase fetchSupportChatDetailsUseCase,
      GetSupportChatUseCase getSupportChatUseCase, PushNotificationManager pushNotificationManager,
      SupportPushNotificationIdProvider supportPushNotificationIdProvider) {
    return new ScheduleSupportChatNotificationWorker(context, params, appCoroutineDispatchers, invalidateZendeskCacheUseCase, getReservationsUseCase, fetchSupportChatDetailsUseCase, getSupportChatUseCase, pushNotificationManager, supportPushNotificationIdProvider);
  }
}
