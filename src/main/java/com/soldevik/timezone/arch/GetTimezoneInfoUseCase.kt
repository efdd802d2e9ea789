/*
 * One-shot use case that takes no parameters and returns TimezoneInfo.
 */
package com.soldevik.timezone.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.localizeddatetimeformatter.TimezoneInfo

interface GetTimezoneInfoUseCase : ResultUseCase<TimezoneInfo, Unit>
