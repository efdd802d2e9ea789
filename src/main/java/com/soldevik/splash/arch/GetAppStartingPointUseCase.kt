/*
 * Contract for resolving the starting screen; it takes no input.
 */
package com.soldevik.splash.arch

import com.soldevik.interactor.ResultUseCase

interface GetAppStartingPointUseCase : ResultUseCase<AppStartingPoint, Unit>
