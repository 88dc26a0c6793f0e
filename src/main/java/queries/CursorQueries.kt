/*
 * Runs a SqlQuery on the readable database, binding each argument by its toString value.
 */
package queries

import android.database.Cursor
import storage.Database
import storage.SqlQuery

object CursorQueries {
    @JvmStatic
    fun query(db: Database, query: SqlQuery): Cursor {
        val args = query.args.map { it?.toString() }.toTypedArray()
        return db.readableDatabase.rawQuery(query.sql, args)
    }
}
