package P4

/** A value computed on first use. */
class i_2(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
