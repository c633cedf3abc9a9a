package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Operator fusion.
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField public val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    // Changes collecting context upstream to the specified newContext, while collecting in the original context
    override suspend fun collect(collector: FlowCollector<T>) {
        // fast pass without wrapping when channels are not used (with default buffer size & strategy)
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // The right-hand context wins, so elements of this operator's context replace the
            // collector's elements with the same key.
            val newContext = collectContext + context // compute resulting collect context only once
            // When adding the context changes nothing, upstream runs straight in the caller's
            // coroutine, with no channel and no context switch.
            if (newContext == collectContext)
                return flowCollect(collector)

            // Same dispatcher: collect upstream in newContext without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Emissions are switched back to the original context unless the collector does not need it
                val safeCollector = if (collector is SendingCollector || collector is NopCollector) {
                    // These collectors are passed on unwrapped, so their emissions stay in
                    // newContext.
                    collector
                } else {
                    UndispatchedContextCollector(collector, collectContext)
                }

                return withContextUndispatched(newContext, block = { flowCollect(it) }, value = safeCollector)
            }
        }
        // A different dispatcher or a real buffer falls back to the channel-based path in
        // ChannelFlow.
        return super.collect(collector)
    }

    public abstract suspend fun flowCollect(collector: FlowCollector<T>)

    /**
     * Producer side: every upstream value is sent into the scope's channel.
     */
    override suspend fun produceImpl(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    override fun toString(): String = "$flow -> ${super.toString()}"
}
