package app.functions

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The coroutine contexts that launched work runs on. */
object K_2 {
    @JvmField
    val a: CoroutineContext = Dispatchers.Main.immediate

    @JvmField
    val b: CoroutineContext = Dispatchers.Unconfined
}
