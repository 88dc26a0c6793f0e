/*
 * Holds a database and an integer kind, set once in the constructor; it has no behaviour of its
 * own.
 */
package app.data.dao;

import storage.Database;

public final class UpdateStatement {
    public final Database database;
    public final int kind;

    public UpdateStatement(Database database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
