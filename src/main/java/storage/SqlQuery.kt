/*
 * Carries SQL text and its bind arguments; release empties the arguments.
 */
package storage

class SqlQuery(val sql: String, vararg args: Any?) {
    var args: Array<out Any?> = args

    fun release() {
        args = emptyArray<Any?>()
    }
}
