/*
 * Extends FutureTask so that, once the wrapped callable finishes, it posts a completion runnable
 * to the task's handler. A normal result is passed along, cancellation passes null, and a failure
 * inside the callable is rethrown wrapped in RuntimeException.
 */
package com.payu.nfc.tasks.base

import androidx.fragment.app.g
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask

class TaskFuture(
        private val task: BackgroundTask<Any, Any, Any>,
        callable: Callable<Any>) : FutureTask<Any>(callable) {


    override fun done() {
        try {
            val result: Any? = get()
            // When taskInvoked is already set, nothing is posted, which keeps completion from
            // being delivered twice.
            if (!task.taskInvoked.get()) {
                val completionRunnable = g(4, task, result)
                task.handler.post(completionRunnable)
            }
        } catch (e: InterruptedException) {
            task.logger.error("Exception caught : ${e.message}")
        } catch (e: ExecutionException) {
            throw RuntimeException("An error occurred while executing doInBackground()",
                    e.cause)
        } catch (e: CancellationException) {
            // The same guard applies here, and null stands in for the missing result.
            if (!task.taskInvoked.get()) {
                val completionRunnable = g(4, task,
                        null)
                task.handler.post(completionRunnable)
            }
        }

    }
}
