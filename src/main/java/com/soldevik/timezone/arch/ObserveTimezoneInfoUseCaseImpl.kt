/*
 * Turns device timezone-change broadcasts into a stream of TimezoneInfo by rerunning the one-shot
 * lookup for each change, on the IO dispatcher.
 */
package com.soldevik.timezone.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.localizeddatetimeformatter.TimezoneInfo
import com.soldevik.timezone.TimezoneProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class ObserveTimezoneInfoUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val timezoneProvider: TimezoneProvider,
    private val getTimezoneInfoUseCase: GetTimezoneInfoUseCase
) : BaseFlowUseCase<TimezoneInfo, Unit>(), ObserveTimezoneInfoUseCase {

    override val dispatcher: CoroutineDispatcher get() {
        return appCoroutineDispatchers.io
    }

    // Emits the current timezone info on start and again on every timezone change.
    override fun doWork(params: Unit): Flow<TimezoneInfo> {
        return timezoneProvider.timezoneChangesFlow
            .mapLatest {
                // If getOrThrow throws, the flow terminates with that exception, since nothing
                // here catches it.
                getTimezoneInfoUseCase(Unit).getOrThrow()
            }
            .onStart {
                emit(getTimezoneInfoUseCase(Unit).getOrThrow())
            }
    }

}
