/*
 * Base for writers that store a list of entities of any type.
 */
package storage

abstract class InsertAdapter {
    abstract fun insert(entities: List<*>)
}
