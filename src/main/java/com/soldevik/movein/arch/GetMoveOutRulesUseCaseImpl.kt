/*
 * Reads move-out rules from remote configuration as a JSON string and parses them with Moshi into
 * a list of MoveOutRule on the IO dispatcher. A parse exception is logged as a warning and becomes
 * an empty list, and a null parse result also becomes empty, so bad JSON still yields Success.
 */
package com.soldevik.movein.arch

import com.squareup.moshi.Types
import com.soldevik.configuration.RemoteConfiguration
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.logger.Logger
import com.soldevik.movein.models.MoveOutRule
import com.soldevik.serialization.MoshiSerializer
import kotlinx.coroutines.CoroutineDispatcher

class GetMoveOutRulesUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val remoteConfiguration: RemoteConfiguration,
    private val logger: Logger,
) : BaseResultUseCase<List<MoveOutRule>, Unit>(),
    GetMoveOutRulesUseCase {
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    private val tag: String = javaClass.simpleName

    override suspend fun run(params: Unit): Result<List<MoveOutRule>> {
        val jsonString = remoteConfiguration.moveOutRules
        val moveOutRules = try {
            // The type argument of List<MoveOutRule> is erased at runtime, so Moshi needs an
            // explicit parameterized type to build the adapter.
            val type = Types.newParameterizedType(List::class.java, MoveOutRule::class.java)
            MoshiSerializer.delegate.adapter<List<MoveOutRule>>(type).fromJson(jsonString).orEmpty()
        } catch (exception: Exception) {
            logger.warning(tag, exception)
            emptyList()
        }
        return Success(moveOutRules)
    }
}
