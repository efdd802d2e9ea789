/*
 * Stream use case that takes no parameters and emits TimezoneInfo.
 */
package com.soldevik.timezone.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.localizeddatetimeformatter.TimezoneInfo

interface ObserveTimezoneInfoUseCase : FlowUseCase<TimezoneInfo, Unit>
