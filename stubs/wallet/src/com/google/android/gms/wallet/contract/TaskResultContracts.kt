// Stand-in for Play Services Wallet (Google Pay), which no registry here serves: the activity-result contract that
// Stripe's Google Pay launcher shows the payment sheet through. No sheet exists here: every launch answers at once
// with a failed result, so a payment never succeeds through it.
package com.google.android.gms.wallet.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

class ApiTaskResult<T>(val result: T?, val status: Status)

class TaskResultContracts private constructor() {
    class GetPaymentDataResult : ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>>() {
        override fun createIntent(context: Context, input: Task<PaymentData>) = Intent()

        override fun getSynchronousResult(context: Context, input: Task<PaymentData>) = SynchronousResult(failed())

        override fun parseResult(resultCode: Int, intent: Intent?) = failed()

        private fun failed() = ApiTaskResult<PaymentData>(null, Status.RESULT_INTERNAL_ERROR)
    }
}
