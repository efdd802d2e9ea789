/*
 * Contract for a use case that sets up the welcome notification.
 */
package com.soldevik.guestapp.features.home.arch

import com.soldevik.interactor.NoResultUseCase

interface SetUpWelcomeNotificationUseCase : NoResultUseCase<Unit>
