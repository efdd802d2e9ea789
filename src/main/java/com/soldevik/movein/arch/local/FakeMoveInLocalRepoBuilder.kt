/*
 * Builds a scripted MoveInLocalRepo for tests. Each repository method has its own StatefulMock
 * field, and the chainable setters replace that field with a success or failure state. build()
 * returns an object whose methods hand back the field's state through getUnbundled(). Arguments
 * passed to the built repo are ignored, so results never depend on which reservation or entity is
 * given.
 */
package com.soldevik.movein.arch.local

import com.soldevik.guestapp.database.movein.MoveInWithPhotosEntity
import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeMoveInLocalRepoBuilder {
    private var saveMoveIn: StatefulMock<Unit> = StatefulMock.Fallback()
    /**
     * Unlike the other fields, this one starts as a flow that throws TestException when collected,
     * so an unconfigured test fails on collect rather than on the call itself.
     */
    private var observeByReservationId: StatefulMock<Flow<MoveInWithPhotosEntity>> =
        StatefulMock.WithValue(flow { throw TestException() })
    private var deletePhotos: StatefulMock<Unit> = StatefulMock.Fallback()
    private var deleteByReservationIdExcludingFiles: StatefulMock<Unit> = StatefulMock.Fallback()

    /**
     * Each setter returns this builder via apply, so calls chain; a second call for the same
     * method overwrites the first.
     */
    fun saveMoveInSuccessfully() = apply {
        this.saveMoveIn = StatefulMock.WithValue(Unit)
    }

    fun observeByReservationIdSuccessfully(observeByReservationId: Flow<MoveInWithPhotosEntity>) = apply {
        this.observeByReservationId = StatefulMock.WithValue(observeByReservationId)
    }

    fun deletePhotosSuccessfully() = apply {
        this.deletePhotos = StatefulMock.WithValue(Unit)
    }

    fun deleteByReservationIdExcludingFilesSuccessfully() = apply {
        this.deleteByReservationIdExcludingFiles = StatefulMock.WithValue(Unit)
    }

    fun saveMoveInFailure(exception: Exception = TestException()) = apply {
        this.saveMoveIn = StatefulMock.Fallback(exception)
    }

    /**
     * Wraps the exception in a cold flow instead of using Fallback, because observeByReservationId
     * is not suspending: the error appears only when the returned flow is collected.
     */
    fun observeByReservationIdFailure(exception: Exception = TestException()) = apply {
        this.observeByReservationId = StatefulMock.WithValue(flow { throw exception })
    }

    fun deletePhotosFailure(exception: Exception = TestException()) = apply {
        this.deletePhotos = StatefulMock.Fallback(exception)
    }

    fun deleteByReservationIdExcludingFilesFailure(exception: Exception = TestException()) = apply {
        this.deleteByReservationIdExcludingFiles = StatefulMock.Fallback(exception)
    }

    /**
     * The returned object reads the builder's fields at call time, so setters called after build()
     * still change what it returns.
     */
    fun build(): MoveInLocalRepo {
        return object : MoveInLocalRepo {
            override suspend fun saveMoveIn(entity: MoveInWithPhotosEntity) =
                saveMoveIn.getUnbundled()

            /**
             * The non-null Flow satisfies the nullable return type because Flow is covariant in
             * its element.
             */
            override fun observeByReservationId(reservationId: String) =
                observeByReservationId.getUnbundled()

            override suspend fun deletePhotos(reservationId: String) =
                deletePhotos.getUnbundled()

            override suspend fun deleteByReservationIdExcludingFiles(
                reservationId: String,
                filenamesToExclude: List<String>
            ) =
                deleteByReservationIdExcludingFiles.getUnbundled()
        }
    }
}
