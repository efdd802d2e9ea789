/*
 * Implements UserLocalRepo on top of the database's UserDao, which is fetched once at
 * construction. getProfile returns the DAO's observeUser flow and save delegates to insert.
 */
package com.soldevik.user.arch.local

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.database.user.UserDao
import com.soldevik.guestapp.database.user.UserEntity
import kotlinx.coroutines.flow.Flow

class UserLocalRepoImpl(
    guestAppDatabase: GuestAppDatabase
) : UserLocalRepo {
    private val userDao: UserDao = guestAppDatabase.userDao()

    override fun getProfile(): Flow<UserEntity?> = userDao.observeUser()

    override suspend fun save(userEntity: UserEntity) {
        userDao.insert(userEntity)
    }
}
