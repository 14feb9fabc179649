/*
 * Implements SupportDatabase on top of an SQLiteDatabase, forwarding transactions, execSQL, close
 * and the path queries to it. update builds its UPDATE text itself and runs it through
 * compileStatement and SimpleSqlQuery binding. The query methods pass an empty selection-argument
 * array to the framework and use a cursor factory that hands each new SQLiteQuery to the
 * ResultProvider through a QueryBinder, so argument binding comes only from the provider.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Pair;

import java.io.IOException;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FrameworkSqliteDatabase implements SupportDatabase {
    public static final FrameworkSqliteDatabase.Companion COMPANION = new FrameworkSqliteDatabase.Companion(null);
    /**
     * Indexed by conflictAlgorithm, matching SQLiteDatabase's CONFLICT_NONE to CONFLICT_REPLACE (0
     * to 5); any other value throws ArrayIndexOutOfBoundsException in update.
     */
    public static final String[] CONFLICT_CLAUSES = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
    /**
     * Shared empty selection-argument array passed to the framework by both query paths.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    public final SQLiteDatabase delegate;

    public FrameworkSqliteDatabase(SQLiteDatabase delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * Adapts a QuadFunction to the framework cursor-factory lambda in query, casting its result to
     * Cursor.
     */
    public static final Cursor invokeCursorFunction(QuadFunction function, SQLiteDatabase database,
            SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Cursor) function.invoke(database, driver, editTable, query);
    }

    /**
     * Same steps as BoundCursorFactory.invoke, used as the factory for queryWithSignal.
     */
    public static final Cursor createBoundCursor(ResultProvider resultProvider, SQLiteDatabase database,
            SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        Intrinsics.checkNotNullParameter(resultProvider, "$query");
        Intrinsics.checkNotNull(query);
        resultProvider.setCallback(new QueryBinder(query));
        return new SQLiteCursor(driver, editTable, query);
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return this.delegate.getAttachedDbs();
    }

    @Override
    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        Intrinsics.checkNotNullParameter(table, "table");
        Intrinsics.checkNotNullParameter(values, "values");
        // An UPDATE needs at least one SET column, so empty values are rejected before any SQL is
        // built.
        if (values.size() == 0) {
            throw new IllegalArgumentException("Empty values");
        }
        int setValuesSize = values.size();
        int bindArgsSize;
        if (whereArgs == null) {
            bindArgsSize = setValuesSize;
        } else {
            bindArgsSize = whereArgs.length + setValuesSize;
        }
        Object[] bindArgs = new Object[bindArgsSize];
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE ");
        sql.append(CONFLICT_CLAUSES[conflictAlgorithm]);
        sql.append(table);
        sql.append(" SET ");
        int index = 0;
        // Column names and bindArgs are filled in one loop, so they stay aligned whatever order
        // keySet returns. Example: values {a=1, b=2}, table "t", whereClause "id=?", whereArgs
        // [7], conflict 0 gives "UPDATE t SET a=?,b=? WHERE id=?" with bindArgs [1, 2, 7].
        for (String column : values.keySet()) {
            sql.append(index > 0 ? "," : "");
            sql.append(column);
            bindArgs[index] = values.get(column);
            sql.append("=?");
            index++;
        }
        // WHERE arguments follow the SET values, in the order of the placeholders in the SQL.
        if (whereArgs != null) {
            for (int i = setValuesSize; i < bindArgsSize; i++) {
                bindArgs[i] = whereArgs[i - setValuesSize];
            }
        }
        // A null or empty whereClause leaves out WHERE, so every row of the table is updated.
        if (!TextUtils.isEmpty(whereClause)) {
            sql.append(" WHERE ");
            sql.append(whereClause);
        }
        String sqlString = sql.toString();
        Intrinsics.checkNotNullExpressionValue(sqlString, "StringBuilder().apply(builderAction).toString()");
        // The statement is compiled on each call and returns the count of changed rows.
        SupportStatement statement = compileStatement(sqlString);
        SimpleSqlQuery.COMPANION.bind(statement, bindArgs);
        return statement.executeUpdateDelete();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void beginTransaction() {
        this.delegate.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        this.delegate.beginTransactionNonExclusive();
    }

    @Override
    public void setTransactionSuccessful() {
        this.delegate.setTransactionSuccessful();
    }

    @Override
    public boolean inTransaction() {
        return this.delegate.inTransaction();
    }

    @Override
    public void endTransaction() {
        this.delegate.endTransaction();
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        Intrinsics.checkNotNullParameter(sql, "sql");
        this.delegate.execSQL(sql);
    }

    @Override
    public void execSQLWithArgs(String sql, Object[] bindArgs) throws SQLException {
        Intrinsics.checkNotNullParameter(sql, "sql");
        Intrinsics.checkNotNullParameter(bindArgs, "bindArgs");
        this.delegate.execSQL(sql, bindArgs);
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return SqliteCompat.isWriteAheadLoggingEnabled(this.delegate);
    }

    @Override
    public SupportStatement compileStatement(String sql) {
        Intrinsics.checkNotNullParameter(sql, "sql");
        SQLiteStatement statement = this.delegate.compileStatement(sql);
        Intrinsics.checkNotNullExpressionValue(statement, "delegate.compileStatement(sql)");
        return new SqliteStatementWrapper(statement);
    }

    @Override
    public Cursor query(ResultProvider query) {
        Intrinsics.checkNotNullParameter(query, "query");
        QuadFunction function = new BoundCursorFactory(query);
        // The ResultProvider's getResult() supplies the SQL text; no edit table is given.
        Cursor cursor = this.delegate.rawQueryWithFactory(
                (database, driver, editTable, sqLiteQuery) -> invokeCursorFunction(function, database, driver,
                        editTable, sqLiteQuery), query.getResult(), EMPTY_STRING_ARRAY, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "delegate.rawQueryWithFac\u2026EMPTY_STRING_ARRAY, null)");
        return cursor;
    }

    @Override
    public Cursor query(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        // Plain SQL is wrapped in SimpleSqlQuery so it runs through the same factory path.
        return this.query(new SimpleSqlQuery(query));
    }

    @Override
    public Cursor queryWithSignal(ResultProvider query, CancellationSignal signal) {
        Intrinsics.checkNotNullParameter(query, "query");
        SQLiteDatabase database = this.delegate;
        String sql = query.getResult();
        String[] selectionArgs = EMPTY_STRING_ARRAY;
        // This path needs a non-null signal and throws without one.
        Intrinsics.checkNotNull(signal);
        return SqliteCompat.query(database, sql, selectionArgs, null, signal,
                (db, driver, editTable, sqLiteQuery) -> createBoundCursor(query, db, driver, editTable, sqLiteQuery));
    }

    @Override
    public boolean isOpen() {
        return this.delegate.isOpen();
    }

    public final boolean isDelegate(SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
        // Compared with Intrinsics.areEqual, that is equals on the wrapped database.
        return Intrinsics.areEqual(this.delegate, sqLiteDatabase);
    }

    @Override
    public String getPath() {
        return this.delegate.getPath();
    }

    /**
     * Holds no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
