/*
 * Resumes the suspended token request with the task's result, or with its exception, falling back
 * to FirebaseTokenException when a failed task carries none.
 */
package com.soldevik.guestapp.core.notifications.register

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FirebaseTokenListener(
    private val continuation: CancellableContinuation<String>
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) = with(continuation) {
        // A cancelled or already resumed continuation is left untouched.
        if (isActive) {
            if (!task.isSuccessful) {
                resumeWithException(task.exception ?: FirebaseTokenException())
                return@with
            }

            resume(task.result)
        }
    }
}
