// Stand-in for Play Services Wallet (Google Pay), which no registry here serves: Google Pay is not ready on this
// device, so isReadyToPay answers false and loading payment data always fails; no payment goes through it.
package com.google.android.gms.wallet

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PaymentsClient internal constructor() {
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(false)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        Tasks.forException(ApiException(Status.RESULT_INTERNAL_ERROR))
}

/** The JSON request is not read: the answer is always "not ready". */
class IsReadyToPayRequest private constructor() {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = IsReadyToPayRequest()
    }
}

class PaymentDataRequest private constructor() {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest()
    }
}

/** Never produced here: no payment succeeds. */
class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json
}
