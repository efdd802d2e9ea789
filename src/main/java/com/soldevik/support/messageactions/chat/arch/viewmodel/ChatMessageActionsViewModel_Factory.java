/*
 * Builds ChatMessageActionsViewModel instances for Dagger from four use-case providers.
 * Construction only stores the providers and resolves none of them. Each get call resolves all
 * four and passes them to newInstance, which calls the view model constructor in a fixed argument
 * order. create is a static way to reach the constructor. newInstance can be called directly when
 * the use cases are already at hand.
 */
package com.soldevik.support.messageactions.chat.arch.viewmodel;

import com.soldevik.support.arch.SendSupportChatMessageUseCase;
import com.soldevik.support.messageactions.arch.GetMessageActionsUseCase;
import com.soldevik.support.session.arch.DeleteSupportSessionMessageUseCase;
import com.soldevik.support.session.arch.ObserveSupportChatUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMessageActionsViewModel_Factory implements Factory<ChatMessageActionsViewModel> {
  /**
   * Providers are kept instead of values, so every get call asks for its dependencies anew;
   * whether those are shared instances depends on each provider's own scoping.
   */
  private final Provider<GetMessageActionsUseCase> getMessageActionsUseCaseProvider;

  private final Provider<DeleteSupportSessionMessageUseCase> deleteSupportSessionMessageUseCaseProvider;

  private final Provider<ObserveSupportChatUseCase> observeSupportChatUseCaseProvider;

  private final Provider<SendSupportChatMessageUseCase> sendSupportChatMessageUseCaseProvider;

  public ChatMessageActionsViewModel_Factory(
      Provider<GetMessageActionsUseCase> getMessageActionsUseCaseProvider,
      Provider<DeleteSupportSessionMessageUseCase> deleteSupportSessionMessageUseCaseProvider,
      Provider<ObserveSupportChatUseCase> observeSupportChatUseCaseProvider,
      Provider<SendSupportChatMessageUseCase> sendSupportChatMessageUseCaseProvider) {
    this.getMessageActionsUseCaseProvider = getMessageActionsUseCaseProvider;
    this.deleteSupportSessionMessageUseCaseProvider = deleteSupportSessionMessageUseCaseProvider;
    this.observeSupportChatUseCaseProvider = observeSupportChatUseCaseProvider;
    this.sendSupportChatMessageUseCaseProvider = sendSupportChatMessageUseCaseProvider;
  }

  @Override
  public ChatMessageActionsViewModel get() {
    // Providers are resolved left to right: message actions, delete, observe chat, then send. If
    // one throws, creation stops before the view model constructor runs.
    return newInstance(getMessageActionsUseCaseProvider.get(), deleteSupportSessionMessageUseCaseProvider.get(), observeSupportChatUseCaseProvider.get(), sendSupportChatMessageUseCaseProvider.get());
  }

  public static ChatMessageActionsViewModel_Factory create(
      Provider<GetMessageActionsUseCase> getMessageActionsUseCaseProvider,
      Provider<DeleteSupportSessionMessageUseCase> deleteSupportSessionMessageUseCaseProvider,
      Provider<ObserveSupportChatUseCase> observeSupportChatUseCaseProvider,
      Provider<SendSupportChatMessageUseCase> sendSupportChatMessageUseCaseProvider) {
    return new ChatMessageActionsViewModel_Factory(getMessageActionsUseCaseProvider, deleteSupportSessionMessageUseCaseProvider, observeSupportChatUseCaseProvider, sendSupportChatMessageUseCaseProvider);
  }

  /**
   * Parameter order here mirrors the view model constructor. The four parameter types are all
   * distinct, so a mismatched order shows up as a type error instead of wiring the wrong use case.
   */
  public static ChatMessageActionsViewModel newInstance(GetMessageActionsUseCase getMessageActionsUseCase,
      DeleteSupportSessionMessageUseCase deleteSupportSessionMessageUseCase,
      ObserveSupportChatUseCase observeSupportChatUseCase,
      SendSupportChatMessageUseCase sendSupportChatMessageUseCase) {
    return new ChatMessageActionsViewModel(getMessageActionsUseCase, deleteSupportSessionMessageUseCase, observeSupportChatUseCase, sendSupportChatMessageUseCase);
  }
}
