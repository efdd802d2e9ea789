/*
 * Creates WarmupReservationViewModel instances from eleven dependencies: build configuration,
 * magic-link verification and token parsing, deep-link data, an encrypted cache, sign-in,
 * reservation fetching, reading and selection, auth state, and login parameter mapping. The
 * constructor and create only store one provider per dependency, and nothing is resolved before
 * get. Each get call resolves all eleven providers and passes the results to newInstance.
 * newInstance hands them to the view model constructor in one fixed order.
 */
package com.soldevik.login.warmupreservation.arch.viewmodel;

import com.soldevik.authentication.AuthManager;
import com.soldevik.buildconfigprovider.BuildConfigProvider;
import com.soldevik.deeplinks.DeepLinkDataCache;
import com.soldevik.guestapp.core.platform.cache.EncryptedCache;
import com.soldevik.login.arch.LoginParamsMapper;
import com.soldevik.login.arch.SignInUseCase;
import com.soldevik.login.warmupreservation.arch.ParseMagicLinkTokenUseCase;
import com.soldevik.login.warmupreservation.arch.magiclinkverifier.MagicLinkVerifier;
import com.soldevik.reservation.arch.FetchReservationsUseCase;
import com.soldevik.reservation.arch.GetReservationsUseCase;
import com.soldevik.reservation.arch.SelectReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarmupReservationViewModel_Factory implements Factory<WarmupReservationViewModel> {
  /**
   * Despite the name, this field is the Provider that wraps a BuildConfigProvider. Calling get()
   * on it returns the BuildConfigProvider itself.
   */
  private final Provider<BuildConfigProvider> buildConfigProvider;

  private final Provider<MagicLinkVerifier> magicLinkVerifierProvider;

  private final Provider<DeepLinkDataCache> deepLinkDataCacheProvider;

  private final Provider<EncryptedCache> encryptedCacheProvider;

  private final Provider<ParseMagicLinkTokenUseCase> parseMagicLinkTokenUseCaseProvider;

  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider;

  private final Provider<GetReservationsUseCase> getReservationsUseCaseProvider;

  private final Provider<SelectReservationUseCase> selectReservationUseCaseProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<LoginParamsMapper> loginParamsMapperProvider;

  /**
   * The parameter order here must match create, get, newInstance and the view model constructor.
   * Adding or removing a dependency means changing all five places in step.
   */
  public WarmupReservationViewModel_Factory(Provider<BuildConfigProvider> buildConfigProvider,
      Provider<MagicLinkVerifier> magicLinkVerifierProvider,
      Provider<DeepLinkDataCache> deepLinkDataCacheProvider,
      Provider<EncryptedCache> encryptedCacheProvider,
      Provider<ParseMagicLinkTokenUseCase> parseMagicLinkTokenUseCaseProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider,
      Provider<GetReservationsUseCase> getReservationsUseCaseProvider,
      Provider<SelectReservationUseCase> selectReservationUseCaseProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<LoginParamsMapper> loginParamsMapperProvider) {
    this.buildConfigProvider = buildConfigProvider;
    this.magicLinkVerifierProvider = magicLinkVerifierProvider;
    this.deepLinkDataCacheProvider = deepLinkDataCacheProvider;
    this.encryptedCacheProvider = encryptedCacheProvider;
    this.parseMagicLinkTokenUseCaseProvider = parseMagicLinkTokenUseCaseProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.fetchReservationsUseCaseProvider = fetchReservationsUseCaseProvider;
    this.getReservationsUseCaseProvider = getReservationsUseCaseProvider;
    this.selectReservationUseCaseProvider = selectReservationUseCaseProvider;
    this.authManagerProvider = authManagerProvider;
    this.loginParamsMapperProvider = loginParamsMapperProvider;
  }

  @Override
  public WarmupReservationViewModel get() {
    // Java evaluates these arguments left to right, starting with the build-config provider and
    // ending with the login params mapper. Every call asks all eleven providers again. If any
    // provider throws, the providers after it are never asked and no view model is built.
    return newInstance(buildConfigProvider.get(), magicLinkVerifierProvider.get(), deepLinkDataCacheProvider.get(), encryptedCacheProvider.get(), parseMagicLinkTokenUseCaseProvider.get(), signInUseCaseProvider.get(), fetchReservationsUseCaseProvider.get(), getReservationsUseCaseProvider.get(), selectReservationUseCaseProvider.get(), authManagerProvider.get(), loginParamsMapperProvider.get());
  }

  /**
   * A static entry point that only forwards the eleven providers. It returns a new factory on each
   * call and resolves none of them.
   */
  public static WarmupReservationViewModel_Factory create(
      Provider<BuildConfigProvider> buildConfigProvider,
      Provider<MagicLinkVerifier> magicLinkVerifierProvider,
      Provider<DeepLinkDataCache> deepLinkDataCacheProvider,
      Provider<EncryptedCache> encryptedCacheProvider,
      Provider<ParseMagicLinkTokenUseCase> parseMagicLinkTokenUseCaseProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider,
      Provider<GetReservationsUseCase> getReservationsUseCaseProvider,
      Provider<SelectReservationUseCase> selectReservationUseCaseProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<LoginParamsMapper> loginParamsMapperProvider) {
    return new WarmupReservationViewModel_Factory(buildConfigProvider, magicLinkVerifierProvider, deepLinkDataCacheProvider, encryptedCacheProvider, parseMagicLinkTokenUseCaseProvider, signInUseCaseProvider, fetchReservationsUseCaseProvider, getReservationsUseCaseProvider, selectReservationUseCaseProvider, authManagerProvider, loginParamsMapperProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no providers involved.
   * Arguments reach the constructor unchanged and in the order received.
   */
  public static WarmupReservationViewModel newInstance(BuildConfigProvider buildConfigProvider,
      MagicLinkVerifier magicLinkVerifier, DeepLinkDataCache deepLinkDataCache,
      EncryptedCache encryptedCache, ParseMagicLinkTokenUseCase parseMagicLinkTokenUseCase,
      SignInUseCase signInUseCase, FetchReservationsUseCase fetchReservationsUseCase,
      GetReservationsUseCase getReservationsUseCase,
      SelectReservationUseCase selectReservationUseCase, AuthManager authManager,
      LoginParamsMapper loginParamsMapper) {
    return new WarmupReservationViewModel(buildConfigProvider, magicLinkVerifier, deepLinkDataCache, encryptedCache, parseMagicLinkTokenUseCase, signInUseCase, fetchReservationsUseCase, getReservationsUseCase, selectReservationUseCase, authManager, loginParamsMapper);
  }
}
