/*
 * Runs one insert by acquiring a statement, having the subclass bind the entity to it and
 * executing it. The statement is released in a finally block, so it is returned even when binding
 * or execution throws.
 */
package unnamed;

public abstract class SingleInsertHelper<T> extends DatabaseStatementHolder {

    public SingleInsertHelper(RoomDb database) {
        super(database);
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public final int insert(T entity) {
        SupportStatement stmt = this.acquireStatement();

        int result;
        try {
            this.bind(stmt, entity);
            result = stmt.executeInsert();
        } finally {
            this.releaseStatement(stmt);
        }

        return result;
    }

    public abstract void bind(SupportStatement statement, T entity);
}
