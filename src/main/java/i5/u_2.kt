/*
 * Filters one value by type. Mode 0 keeps a CoroutineDispatcher, any other mode keeps only a
 * MainCoroutineDispatcher, and anything else becomes null.
 */
package i5

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

class u_2(@JvmField val m: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(element: Any?): Any? {
        return when (m) {
            0 -> if (element is CoroutineDispatcher) element else null
            else -> if (element is MainCoroutineDispatcher) element else null
        }
    }

    companion object {
        @JvmField
        val n = u_2(0)

        @JvmField
        val o = u_2(1)
    }
}
