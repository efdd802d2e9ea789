/*
 * Builds PaymentFormViewModel instances for Dagger from three providers: the payment-form use
 * case, the transaction-status use case and the logger. get pulls one value from each provider and
 * hands them to newInstance, which alone calls the constructor. create only packages the providers
 * into a factory.
 */
package com.soldevik.paymenttimeline.paymentform.arch.viewmodel;

import com.soldevik.logger.Logger;
import com.soldevik.paymenttimeline.arch.UpdatePaymentTimelineTransactionStatusUseCase;
import com.soldevik.paymenttimeline.paymentform.arch.GetPaymentFormUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFormViewModel_Factory implements Factory<PaymentFormViewModel> {
  private final Provider<GetPaymentFormUseCase> getPaymentFormUseCaseProvider;

  private final Provider<UpdatePaymentTimelineTransactionStatusUseCase> updatePaymentTimelineTransactionStatusUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public PaymentFormViewModel_Factory(
      Provider<GetPaymentFormUseCase> getPaymentFormUseCaseProvider,
      Provider<UpdatePaymentTimelineTransactionStatusUseCase> updatePaymentTimelineTransactionStatusUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.getPaymentFormUseCaseProvider = getPaymentFormUseCaseProvider;
    this.updatePaymentTimelineTransactionStatusUseCaseProvider = updatePaymentTimelineTransactionStatusUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PaymentFormViewModel get() {
    // Resolves all three providers on each call, in the order the constructor expects. A provider
    // that throws makes get fail before any view model exists.
    return newInstance(getPaymentFormUseCaseProvider.get(), updatePaymentTimelineTransactionStatusUseCaseProvider.get(), loggerProvider.get());
  }

  /**
   * Stores the providers without resolving them.
   */
  public static PaymentFormViewModel_Factory create(
      Provider<GetPaymentFormUseCase> getPaymentFormUseCaseProvider,
      Provider<UpdatePaymentTimelineTransactionStatusUseCase> updatePaymentTimelineTransactionStatusUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new PaymentFormViewModel_Factory(getPaymentFormUseCaseProvider, updatePaymentTimelineTransactionStatusUseCaseProvider, loggerProvider);
  }

  /**
   * Calls the constructor directly with dependencies that are already resolved, which is useful
   * where no providers exist.
   */
  public static PaymentFormViewModel newInstance(GetPaymentFormUseCase getPaymentFormUseCase,
      UpdatePaymentTimelineTransactionStatusUseCase updatePaymentTimelineTransactionStatusUseCase,
      Logger logger) {
    return new PaymentFormViewModel(getPaymentFormUseCase, updatePaymentTimelineTransactionStatusUseCase, logger);
  }
}
