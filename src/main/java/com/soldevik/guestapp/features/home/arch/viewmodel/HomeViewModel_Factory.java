/*
 * Builds HomeViewModel instances from twenty-one dependencies. The constructor or the static
 * create stores one provider per dependency. get resolves all of them in parameter order and
 * passes the values to newInstance, which calls the HomeViewModel constructor. No state is shared
 * between calls beyond the stored providers, so each get produces a separate view model; each
 * provider's binding decides whether its dependencies are new or shared. Nothing here caches,
 * validates or orders work beyond argument evaluation.
 */
package com.soldevik.guestapp.features.home.arch.viewmodel;

import com.soldevik.connectivity.state.NetworkStateManager;
import com.soldevik.densityurl.DynamicUrlCreator;
import com.soldevik.guestapp.core.analytics.AnalyticsTracker;
import com.soldevik.guestapp.core.imageload.preload.BGImagePreLoader;
import com.soldevik.guestapp.core.notifications.register.PNTokenManager;
import com.soldevik.guestapp.features.home.arch.CountUnreadInboxItemsUseCase;
import com.soldevik.guestapp.features.home.arch.ObserveInboxItemShortcutUseCase;
import com.soldevik.guestapp.features.home.arch.SetUpWelcomeNotificationUseCase;
import com.soldevik.guestapp.features.home.connectivitylabel.ConnectivityLabelMapper;
import com.soldevik.guestapp.features.home.prompts.arch.FetchPromptsUseCase;
import com.soldevik.guestapp.features.zendesk.SupportService;
import com.soldevik.logger.DatadogInitializer;
import com.soldevik.movein.arch.FetchMoveInDetailsUseCase;
import com.soldevik.navigation.Navigator;
import com.soldevik.payments.providers.googlepay.GooglePayStateProvider;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.reservation.arch.ObserveReservationsUseCase;
import com.soldevik.reservation.arch.SelectReservationUseCase;
import com.soldevik.support.arch.ObserveUnreadChatsCountUseCase;
import com.soldevik.user.arch.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory for HomeViewModel. Nothing in this class caches the result, so any
 * reuse of a view model has to come from the code that calls get.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each of these final fields holds one provider and is set only by the constructor. The field
   * order matches the HomeViewModel constructor's parameter order, and get and newInstance rely on
   * that order.
   */
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<FetchPromptsUseCase> fetchPromptsUseCaseProvider;

  private final Provider<FetchMoveInDetailsUseCase> fetchMoveInDetailsUseCaseProvider;

  private final Provider<CountUnreadInboxItemsUseCase> countUnreadInboxItemsUseCaseProvider;

  private final Provider<ObserveReservationsUseCase> observeReservationsUseCaseProvider;

  private final Provider<SelectReservationUseCase> selectReservationUseCaseProvider;

  private final Provider<ObserveInboxItemShortcutUseCase> observeInboxItemShortcutUseCaseProvider;

  private final Provider<ObserveUnreadChatsCountUseCase> observeUnreadChatsCountUseCaseProvider;

  private final Provider<SetUpWelcomeNotificationUseCase> setUpWelcomeNotificationUseCaseProvider;

  /**
   * The PNTokenManager, AnalyticsTracker and NetworkStateManager providers sit in the middle of
   * the argument list. Moving one means moving it in the constructor, create, get and newInstance
   * together.
   */
  private final Provider<PNTokenManager> pnTokenManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<ConnectivityLabelMapper> connectivityLabelMapperProvider;

  private final Provider<SupportService> supportServiceProvider;

  /**
   * Supplies the Navigator. Like every field here, it is read only in get, never in create or
   * newInstance.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<DynamicUrlCreator> dynamicUrlCreatorProvider;

  /**
   * This field is named imagePreLoaderProvider although it supplies a BGImagePreLoader. The name
   * matters only inside this class, since arguments are matched by position.
   */
  private final Provider<BGImagePreLoader> imagePreLoaderProvider;

  /**
   * HomePermissionRequestManager comes from this same package, which is why it needs no import.
   */
  private final Provider<HomePermissionRequestManager> homePermissionRequestManagerProvider;

  private final Provider<DatadogInitializer> datadogInitializerProvider;

  /**
   * This field name lacks the Provider suffix its neighbours carry, yet it holds a javax.inject
   * Provider whose get returns a GooglePayStateProvider.
   */
  private final Provider<GooglePayStateProvider> googlePayStateProvider;

  /**
   * Stores the providers without calling any of them, so building this factory creates no
   * dependencies. A null provider is noticed only when get dereferences it.
   */
  public HomeViewModel_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<FetchPromptsUseCase> fetchPromptsUseCaseProvider,
      Provider<FetchMoveInDetailsUseCase> fetchMoveInDetailsUseCaseProvider,
      Provider<CountUnreadInboxItemsUseCase> countUnreadInboxItemsUseCaseProvider,
      Provider<ObserveReservationsUseCase> observeReservationsUseCaseProvider,
      Provider<SelectReservationUseCase> selectReservationUseCaseProvider,
      Provider<ObserveInboxItemShortcutUseCase> observeInboxItemShortcutUseCaseProvider,
      Provider<ObserveUnreadChatsCountUseCase> observeUnreadChatsCountUseCaseProvider,
      Provider<SetUpWelcomeNotificationUseCase> setUpWelcomeNotificationUseCaseProvider,
      Provider<PNTokenManager> pnTokenManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<ConnectivityLabelMapper> connectivityLabelMapperProvider,
      Provider<SupportService> supportServiceProvider, Provider<Navigator> navigatorProvider,
      Provider<DynamicUrlCreator> dynamicUrlCreatorProvider,
      Provider<BGImagePreLoader> imagePreLoaderProvider,
      Provider<HomePermissionRequestManager> homePermissionRequestManagerProvider,
      Provider<DatadogInitializer> datadogInitializerProvider,
      Provider<GooglePayStateProvider> googlePayStateProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.fetchPromptsUseCaseProvider = fetchPromptsUseCaseProvider;
    this.fetchMoveInDetailsUseCaseProvider = fetchMoveInDetailsUseCaseProvider;
    this.countUnreadInboxItemsUseCaseProvider = countUnreadInboxItemsUseCaseProvider;
    this.observeReservationsUseCaseProvider = observeReservationsUseCaseProvider;
    this.selectReservationUseCaseProvider = selectReservationUseCaseProvider;
    this.observeInboxItemShortcutUseCaseProvider = observeInboxItemShortcutUseCaseProvider;
    this.observeUnreadChatsCountUseCaseProvider = observeUnreadChatsCountUseCaseProvider;
    this.setUpWelcomeNotificationUseCaseProvider = setUpWelcomeNotificationUseCaseProvider;
    this.pnTokenManagerProvider = pnTokenManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.connectivityLabelMapperProvider = connectivityLabelMapperProvider;
    this.supportServiceProvider = supportServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.dynamicUrlCreatorProvider = dynamicUrlCreatorProvider;
    this.imagePreLoaderProvider = imagePreLoaderProvider;
    this.homePermissionRequestManagerProvider = homePermissionRequestManagerProvider;
    this.datadogInitializerProvider = datadogInitializerProvider;
    this.googlePayStateProvider = googlePayStateProvider;
  }

  /**
   * Calls each provider's get from left to right, the order in which Java evaluates arguments. The
   * getUserUseCase provider is asked first and the GooglePay one last. If any provider throws, the
   * ones after it are never asked and no view model is built. Each call returns a new
   * HomeViewModel, because newInstance always uses new.
   */
  @Override
  public HomeViewModel get() {
    // Example: two calls to get give two distinct HomeViewModel objects. If the analytics tracker
    // binding is a singleton, both share that one tracker; otherwise each gets its own.
    return newInstance(getUserUseCaseProvider.get(), getReservationUseCaseProvider.get(), fetchPromptsUseCaseProvider.get(), fetchMoveInDetailsUseCaseProvider.get(), countUnreadInboxItemsUseCaseProvider.get(), observeReservationsUseCaseProvider.get(), selectReservationUseCaseProvider.get(), observeInboxItemShortcutUseCaseProvider.get(), observeUnreadChatsCountUseCaseProvider.get(), setUpWelcomeNotificationUseCaseProvider.get(), pnTokenManagerProvider.get(), analyticsTrackerProvider.get(), networkStateManagerProvider.get(), connectivityLabelMapperProvider.get(), supportServiceProvider.get(), navigatorProvider.get(), dynamicUrlCreatorProvider.get(), imagePreLoaderProvider.get(), homePermissionRequestManagerProvider.get(), datadogInitializerProvider.get(), googlePayStateProvider.get());
  }

  /**
   * Returns a new factory over the given providers, taking them in the constructor's order. It
   * does no checks of its own.
   */
  public static HomeViewModel_Factory create(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<FetchPromptsUseCase> fetchPromptsUseCaseProvider,
      Provider<FetchMoveInDetailsUseCase> fetchMoveInDetailsUseCaseProvider,
      Provider<CountUnreadInboxItemsUseCase> countUnreadInboxItemsUseCaseProvider,
      Provider<ObserveReservationsUseCase> observeReservationsUseCaseProvider,
      Provider<SelectReservationUseCase> selectReservationUseCaseProvider,
      Provider<ObserveInboxItemShortcutUseCase> observeInboxItemShortcutUseCaseProvider,
      Provider<ObserveUnreadChatsCountUseCase> observeUnreadChatsCountUseCaseProvider,
      Provider<SetUpWelcomeNotificationUseCase> setUpWelcomeNotificationUseCaseProvider,
      Provider<PNTokenManager> pnTokenManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<ConnectivityLabelMapper> connectivityLabelMapperProvider,
      Provider<SupportService> supportServiceProvider, Provider<Navigator> navigatorProvider,
      Provider<DynamicUrlCreator> dynamicUrlCreatorProvider,
      Provider<BGImagePreLoader> imagePreLoaderProvider,
      Provider<HomePermissionRequestManager> homePermissionRequestManagerProvider,
      Provider<DatadogInitializer> datadogInitializerProvider,
      Provider<GooglePayStateProvider> googlePayStateProvider) {
    return new HomeViewModel_Factory(getUserUseCaseProvider, getReservationUseCaseProvider, fetchPromptsUseCaseProvider, fetchMoveInDetailsUseCaseProvider, countUnreadInboxItemsUseCaseProvider, observeReservationsUseCaseProvider, selectReservationUseCaseProvider, observeInboxItemShortcutUseCaseProvider, observeUnreadChatsCountUseCaseProvider, setUpWelcomeNotificationUseCaseProvider, pnTokenManagerProvider, analyticsTrackerProvider, networkStateManagerProvider, connectivityLabelMapperProvider, supportServiceProvider, navigatorProvider, dynamicUrlCreatorProvider, imagePreLoaderProvider, homePermissionRequestManagerProvider, datadogInitializerProvider, googlePayStateProvider);
  }

  /**
   * Builds the view model from values that are already resolved and bypasses the providers
   * entirely. A caller can therefore supply its own instances, for example fakes in a test.
   */
  public static HomeViewModel newInstance(GetUserUseCase getUserUseCase,
      GetReservationUseCase getReservationUseCase, FetchPromptsUseCase fetchPromptsUseCase,
      FetchMoveInDetailsUseCase fetchMoveInDetailsUseCase,
      CountUnreadInboxItemsUseCase countUnreadInboxItemsUseCase,
      ObserveReservationsUseCase observeReservationsUseCase,
      SelectReservationUseCase selectReservationUseCase,
      ObserveInboxItemShortcutUseCase observeInboxItemShortcutUseCase,
      ObserveUnreadChatsCountUseCase observeUnreadChatsCountUseCase,
      SetUpWelcomeNotificationUseCase setUpWelcomeNotificationUseCase,
      PNTokenManager pnTokenManager, AnalyticsTracker analyticsTracker,
      NetworkStateManager networkStateManager, ConnectivityLabelMapper connectivityLabelMapper,
      SupportService supportService, Navigator navigator, DynamicUrlCreator dynamicUrlCreator,
      BGImagePreLoader imagePreLoader, HomePermissionRequestManager homePermissionRequestManager,
      DatadogInitializer datadogInitializer, GooglePayStateProvider googlePayStateProvider) {
    // Passes the arguments in the order received. All twenty-one parameter types are different, so
    // a reordering in HomeViewModel's constructor shows up here as a compile error rather than as
    // wrong wiring.
    return new HomeViewModel(getUserUseCase, getReservationUseCase, fetchPromptsUseCase, fetchMoveInDetailsUseCase, countUnreadInboxItemsUseCase, observeReservationsUseCase, selectReservationUseCase, observeInboxItemShortcutUseCase, observeUnreadChatsCountUseCase, setUpWelcomeNotificationUseCase, pnTokenManager, analyticsTracker, networkStateManager, connectivityLabelMapper, supportService, navigator, dynamicUrlCreator, imagePreLoader, homePermissionRequestManager, datadogInitializer, googlePayStateProvider);
  }
}
