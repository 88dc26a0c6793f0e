/*
 * Holds a database and an integer kind, set once in the constructor; it has no behaviour of its
 * own.
 */
package app.data.dao;

import storage.Database;

public final class DeleteStatement {
    public final Database database;
    public final int kind;

    public DeleteStatement(Database database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
