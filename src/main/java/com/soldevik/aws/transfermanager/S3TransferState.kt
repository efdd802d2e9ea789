/*
 * The two overall outcomes an upload batch can report.
 */
package com.soldevik.aws.transfermanager

enum class S3TransferState {
    FAILED, COMPLETED
}
