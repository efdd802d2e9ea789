/*
 * Declares a parameterless, result-less use case contract for setting up services.
 */
package com.soldevik.guestapp.features.synchronization.arch

import com.soldevik.interactor.NoResultUseCase

interface SetUpServicesUseCase : NoResultUseCase<Unit>
