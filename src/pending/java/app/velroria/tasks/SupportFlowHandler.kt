/*
 * A two-argument function object whose behaviour is picked by kind. Kind 0 passes a ChatError to
 * the SupportViewModel's ticketStatus through f. Any other kind is a fold step over a
 * CoroutineContext: it compares each element with the element under the same key in a
 * SafeCollector's collectContext. The suppression lets it reach internal kotlinx.coroutines
 * members such as ScopeCoroutine and parentHandle. target must suit the kind, or the casts fail.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.velroria.tasks

import app.velroria.Velroria.viewModel.SupportViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import network.ChatError

internal class SupportFlowHandler(private val target: Any, private val kind: Int) : Lambda(2), Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        0 -> {
            val status = a as ChatError
            (target as SupportViewModel).ticketStatus.f(status)
            Unit
        }

        else -> {
            // The running count rises by one per element that matches the collector's context, and
            // becomes Integer.MIN_VALUE on a mismatch.
            var count = (a as Number).toInt()
            val element = b as CoroutineContext.Element
            val key = element.key
            val collector = (target as SafeCollector<*>).collectContext[key]
            if (key === Job) {
                val expectedParent = collector as Job?
                // Walks up through scope coroutines to the job that actually emits
                val actualParent: Job? = run {
                    // Climbs from the emitting job past ScopeCoroutine layers. For example, a
                    // scope whose parent is the collector's job stops on that job, so the check
                    // passes.
                    var job = element as Job?
                    while (true) {
                        if (job == null) return@run null
                        if (job === expectedParent) return@run job
                        if (job !is ScopeCoroutine<*>) return@run job
                        job = job.parentHandle?.parent
                    }
                }
                check(actualParent === expectedParent) {
                    "Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of $actualParent, expected child of $expectedParent.\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                }
                if (expectedParent == null) count else count + 1
            } else if (element !== collector) {
                Integer.MIN_VALUE
            } else {
                count + 1
            }
        }
    }
}
