/*
 * Marker interface with no members; KeyValueDao implements it.
 */
package app.data.dao;

public interface DaoSource {
}
