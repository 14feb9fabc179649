/*
 * Database access for the WorkName table, which maps names to work spec ids. insert adds a row
 * inside a transaction and skips rows that hit a conflict. getNamesForWorkSpecId reads every name
 * stored for one id into a list.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WorkNameDao implements WorkNameDaoContract {
  public final RoomDatabaseConfig database;
  public final InsertionAdapter<WorkSpecKey> insertionAdapter;

  public WorkNameDao(RoomDatabaseConfig database) {
    this.database = database;
    this.insertionAdapter = new InsertionAdapter<WorkSpecKey>(database) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that hits a uniqueness conflict is skipped without an error.
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
      }

      @Override
      public void bind(StatementOps statement, WorkSpecKey value) {
        // Placeholders are 1-based, matching the column order in the query.
        statement.writeString(1, value.getName());
        statement.writeString(2, value.getWorkSpecId());
      }
    };
  }

  @Override
  public void insert(WorkSpecKey workName) {
    database.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful ran, so a failed insert
    // is rolled back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(workName);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<String> getNamesForWorkSpecId(String workSpecId) {
    final String sql = "SELECT name FROM workname WHERE work_spec_id=?";
    // A pooled statement with one argument slot. It is released in finally, after the cursor is
    // closed, even when reading fails.
    final CachedStatement statement = CachedStatement.obtain(sql, 1);
    statement.writeString(1, workSpecId);
    database.assertNotSuspendingTransaction();
    List<String> resultList;
    Cursor cursor = DbUtil.query(database, statement, false, null);
    try {
      // Sized to the row count; an id with no rows gives an empty list, never null.
      resultList = new ArrayList<String>(cursor.getCount());
      while (cursor.moveToNext()) {
        resultList.add(cursor.getString(0));
      }
    } finally {
      cursor.close();
      statement.release();
    }
    return resultList;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed for this table.
    return Collections.emptyList();
  }
}
