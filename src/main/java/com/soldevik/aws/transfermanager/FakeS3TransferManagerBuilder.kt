/*
 * Test double for S3TransferManager. The builder holds one StatefulMock of S3TransferState, which
 * uploadSuccessfully or uploadFailure sets, and the last call wins. build returns an object whose
 * two upload overloads both resolve that mock through getUnbundled. The field is read on each
 * call, so changing the builder after build still changes later results.
 */
package com.soldevik.aws.transfermanager

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled
import java.io.File

class FakeS3TransferManagerBuilder {

    private var upload: StatefulMock<S3TransferState> = StatefulMock.Fallback()

    fun uploadSuccessfully(upload: S3TransferState): FakeS3TransferManagerBuilder {
        this.upload = StatefulMock.WithValue(upload)
        return this
    }

    fun uploadFailure(exception: Exception = TestException()): FakeS3TransferManagerBuilder {
        this.upload = StatefulMock.Fallback(exception)
        return this
    }

    fun build(): S3TransferManager {
        return object : S3TransferManager {
            override suspend fun upload(key: String, file: File): S3TransferState =
                this@FakeS3TransferManagerBuilder.upload.getUnbundled()

            override suspend fun upload(files: Map<String, File>): S3TransferState =
                this@FakeS3TransferManagerBuilder.upload.getUnbundled()
        }
    }
}
