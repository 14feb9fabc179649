/*
 * Base for single-row inserts. insert borrows a statement from the holder, lets the subclass bind
 * t's values, runs the insert, and releases the statement in finally, so it is returned even when
 * binding or execution throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class InsertionAdapter<T> extends DatabaseStatementHolder {
    public InsertionAdapter(RoomDb database) {
        super(database);
        Intrinsics.checkNotNull(database, "database");
    }

    public abstract void bind(StatementOps statementOps, T t);

    public final void insert(T t) {
        StatementOps acquireStatement = acquireStatement();
        try {
            bind(acquireStatement, t);
            acquireStatement.executeInsert();
        } finally {
            releaseStatement(acquireStatement);
        }
    }
}
