/*
 * Streams the locally stored profile on the IO dispatcher and maps each stored value to a User.
 * When the store emits null, it runs the fetch-and-store use case and drops the null, so a User is
 * emitted only once the local store holds one.
 */
package com.soldevik.user.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseFlowUseCase
import com.soldevik.user.arch.local.UserLocalRepo
import com.soldevik.user.models.User
import com.soldevik.user.models.UserMapper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class GetUserUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val userLocalRepo: UserLocalRepo,
    private val fetchAndStoreUserUseCase: FetchAndStoreUserUseCase,
    private val userMapper: UserMapper,
) : BaseFlowUseCase<User, Unit>(),
    GetUserUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override fun doWork(params: Unit): Flow<User> = userLocalRepo.getProfile()
        .onEach { user ->
            if (user == null) {
                // This runs for every null emission, not just the first, so repeated nulls trigger
                // repeated fetches.
                fetchAndStoreUserUseCase(Unit)
            }
        }
        .filterNotNull()
        .map(userMapper::toUser)
}
