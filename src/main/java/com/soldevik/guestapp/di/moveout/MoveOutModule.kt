/*
 * Provides the move-out local repository as a singleton built from the move-out DAO of the shared
 * GuestAppDatabase, not from the whole database.
 */
package com.soldevik.guestapp.di.moveout

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.myplace.moveout.arch.local.MoveOutLocalRepo
import com.soldevik.myplace.moveout.arch.local.MoveOutLocalRepoImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object MoveOutModule {

    @Provides
    @Singleton
    fun providesMoveOutLocalRepo(
        guestAppDatabase: GuestAppDatabase
    ): MoveOutLocalRepo {
        return MoveOutLocalRepoImpl(
            moveOutDao = guestAppDatabase.moveOutDao()
        )
    }
}
