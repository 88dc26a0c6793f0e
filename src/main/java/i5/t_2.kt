package i5

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CopyableThreadContextElement

class t_2(@JvmField val m: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(ctx: Any?, element: Any?): Any? {
        return when (m) {
            // Mode 0 folds each element into the accumulated context; other modes tell whether ctx
            // is already true or the element is a CopyableThreadContextElement.
            0 -> (ctx as CoroutineContext).plus(element as CoroutineContext.Element)
            else -> (ctx as Boolean) || element is CopyableThreadContextElement<*>
        }
    }

    companion object {
        @JvmField
        val n = t_2(0)

        @JvmField
        val o = t_2(1)
    }
}
