/*
 * Adapts an SQLiteStatement to SupportStatement. It also hands the statement to the QueryBinder
 * parent, and it forwards update-delete and insert execution to that statement.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements {@link SupportStatement} using an {@link SQLiteStatement}.
 */
public final class SqliteStatementWrapper extends QueryBinder implements SupportStatement
{
	public final SQLiteStatement mDelegate;

	public SqliteStatementWrapper(SQLiteStatement delegate)
	{
		super(delegate);
		Intrinsics.checkNotNull(delegate, "delegate");
		mDelegate = delegate;
	}

	/**
	 * Returns the number of rows the statement changed.
	 */
	@Override
	public int executeUpdateDelete() {return mDelegate.executeUpdateDelete();}

	/**
	 * Returns the new row id, or -1 when the insert fails.
	 */
	@Override
	public long executeInsert() {return mDelegate.executeInsert();}
}
