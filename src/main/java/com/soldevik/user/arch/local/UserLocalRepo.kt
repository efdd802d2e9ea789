/*
 * Local user profile storage: a nullable profile stream plus a suspending save.
 */
package com.soldevik.user.arch.local

import com.soldevik.guestapp.database.user.UserEntity
import kotlinx.coroutines.flow.Flow

interface UserLocalRepo {
    fun getProfile(): Flow<UserEntity?>
    suspend fun save(userEntity: UserEntity)
}
