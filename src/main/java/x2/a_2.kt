package x2

import a5.p_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

object a_2 {
    /** Collects the latest values of [flow] into [action]. */
    suspend fun <T> n(flow: Flow<T>, action: p_2) {
        flow.collectLatest { action.invoke(it, null) }
    }

    suspend fun v(millis: Long) = delay(millis)
}
