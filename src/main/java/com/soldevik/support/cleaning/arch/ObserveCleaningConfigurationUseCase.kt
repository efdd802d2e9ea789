/*
 * Declares a parameterless flow of cleaning configuration values.
 */
package com.soldevik.support.cleaning.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.support.cleaning.models.CleaningConfiguration

interface ObserveCleaningConfigurationUseCase : FlowUseCase<CleaningConfiguration, Unit>
