package i5

/** The two dispatcher types that u_2 picks out. */
typealias w_2 = kotlinx.coroutines.CoroutineDispatcher

typealias W_2 = kotlinx.coroutines.MainCoroutineDispatcher
