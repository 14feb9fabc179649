/*
 * Persists nullable long preferences in a Preference table keyed by string. Writes go through an
 * insertion adapter whose INSERT OR REPLACE statement overwrites any row with the same key, inside
 * a transaction. Reads bind the key into a one-argument query and return null when no row exists
 * or its value is NULL.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class PreferenceDao implements ValueStore {
    public final Database database;
    public final InsertionAdapter<Preference2> insertionAdapter;

    public PreferenceDao(Database database) {
        this.database = database;
        insertionAdapter = new InsertionAdapter<Preference2>(database) {
            @Override
            public void bind(SqlStatement statement, Preference2 preference) {
                statement.bindString(1, preference.getKey());
                // NULL is bound to the second slot and the method returns early, so a null Long is
                // never unboxed.
                if (preference.getLongValue() == null) {
                    statement.bindNull(2);
                    return;
                }
                statement.bindLong(2, preference.getLongValue());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Long getLong(String key) {
        SqlQuery query = SqlQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(1, key);
        database.assertNotSuspendingTransaction();
        Database db = database;
        Long missing = null;
        Cursor cursor = DbUtils.query(db, query, false, null);
        try {
            // moveToFirst is false when the key has no row; the isNull check keeps a stored NULL
            // from being read as 0.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : missing;
        } finally {
            // The cursor is closed and the query released even if reading throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts or replaces the preference; if insert throws, endTransaction runs without the
     * transaction having been marked successful.
     */
    @Override
    public void setListener(Preference2 preference2) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(preference2);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
