/*
 * Cursor factory bound to one ResultProvider: each invoke gives the provider a QueryBinder over
 * the new SQLiteQuery so it can bind its arguments, then returns a plain SQLiteCursor on that
 * query.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class BoundCursorFactory extends ArityLambda<SQLiteCursor>
        implements QuadFunction<SQLiteDatabase, SQLiteCursorDriver, String, SQLiteQuery, SQLiteCursor> {
    public final ResultProvider query;

    public BoundCursorFactory(ResultProvider query) {
        // four parameters
        super(4);
        this.query = query;
    }

    @Override
    public final SQLiteCursor invoke(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable,
            SQLiteQuery sqLiteQuery) {
        ResultProvider resultProvider = query;
        // A null query throws here before the provider is touched.
        Intrinsics.checkNotNull(sqLiteQuery);
        resultProvider.setCallback(new QueryBinder(sqLiteQuery));
        return new SQLiteCursor(driver, editTable, sqLiteQuery);
    }
}
