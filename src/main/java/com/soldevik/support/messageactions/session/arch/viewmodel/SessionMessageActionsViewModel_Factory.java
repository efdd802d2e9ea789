/*
 * Builds SessionMessageActionsViewModel instances for Dagger from three use-case providers:
 * message actions, delete and resend. The constructor, or the static create, only stores the
 * providers. Each get call resolves all three and passes them to newInstance, which calls the view
 * model constructor with arguments in that same order. newInstance can also be called directly
 * when the use cases already exist.
 */
package com.soldevik.support.messageactions.session.arch.viewmodel;

import com.soldevik.support.messageactions.arch.GetMessageActionsUseCase;
import com.soldevik.support.session.arch.DeleteSupportSessionMessageUseCase;
import com.soldevik.support.session.arch.ResendSupportSessionMessageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionMessageActionsViewModel_Factory implements Factory<SessionMessageActionsViewModel> {
  /**
   * Holding providers instead of instances means every get call asks for its use cases again; the
   * provider bindings decide whether the same objects come back.
   */
  private final Provider<GetMessageActionsUseCase> getMessageActionsUseCaseProvider;

  private final Provider<DeleteSupportSessionMessageUseCase> deleteSupportSessionMessageUseCaseProvider;

  private final Provider<ResendSupportSessionMessageUseCase> resendSupportSessionMessageUseCaseProvider;

  public SessionMessageActionsViewModel_Factory(
      Provider<GetMessageActionsUseCase> getMessageActionsUseCaseProvider,
      Provider<DeleteSupportSessionMessageUseCase> deleteSupportSessionMessageUseCaseProvider,
      Provider<ResendSupportSessionMessageUseCase> resendSupportSessionMessageUseCaseProvider) {
    this.getMessageActionsUseCaseProvider = getMessageActionsUseCaseProvider;
    this.deleteSupportSessionMessageUseCaseProvider = deleteSupportSessionMessageUseCaseProvider;
    this.resendSupportSessionMessageUseCaseProvider = resendSupportSessionMessageUseCaseProvider;
  }

  @Override
  public SessionMessageActionsViewModel get() {
    // Providers are resolved in argument order. If any of them throws, no view model is built and
    // the exception reaches the caller.
    return newInstance(getMessageActionsUseCaseProvider.get(), deleteSupportSessionMessageUseCaseProvider.get(), resendSupportSessionMessageUseCaseProvider.get());
  }

  public static SessionMessageActionsViewModel_Factory create(
      Provider<GetMessageActionsUseCase> getMessageActionsUseCaseProvider,
      Provider<DeleteSupportSessionMessageUseCase> deleteSupportSessionMessageUseCaseProvider,
      Provider<ResendSupportSessionMessageUseCase> resendSupportSessionMessageUseCaseProvider) {
    return new SessionMessageActionsViewModel_Factory(getMessageActionsUseCaseProvider, deleteSupportSessionMessageUseCaseProvider, resendSupportSessionMessageUseCaseProvider);
  }

  /**
   * Parameter order matches the view model constructor. The three types differ, so a wrong order
   * fails to compile instead of silently swapping use cases.
   */
  public static SessionMessageActionsViewModel newInstance(
      GetMessageActionsUseCase getMessageActionsUseCase,
      DeleteSupportSessionMessageUseCase deleteSupportSessionMessageUseCase,
      ResendSupportSessionMessageUseCase resendSupportSessionMessageUseCase) {
    return new SessionMessageActionsViewModel(getMessageActionsUseCase, deleteSupportSessionMessageUseCase, resendSupportSessionMessageUseCase);
  }
}
