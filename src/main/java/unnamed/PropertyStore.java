/*
 * Keeps string key-value pairs in a Properties file in the app's files directory. Every get, put,
 * remove and openCursor reads the whole file again, and every change rewrites it whole. The
 * methods that touch the file are synchronized on the store object, so load-modify-save sequences
 * through INSTANCE do not interleave within this process. A missing file reads as an empty set,
 * and a failed write makes put or remove return false.
 */
package unnamed;

import android.database.AbstractCursor;
import android.database.Cursor;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;

public final class PropertyStore {
    public static final String TAG = PrefKeys.classTag(PropertyStore.class);
    public static final String FILE_NAME = StringCodec.decode("");
    public static final PropertyStore INSTANCE = new PropertyStore();

    /**
     * An absent key, including one lost because the file could not be read, returns false without
     * writing; otherwise the result is whether the rewrite succeeded.
     */
    public final synchronized boolean remove(String key) {
        Properties properties = load();
        if (properties.remove(key) != null) {
            return save(properties);
        }
        return false;
    }

    public final synchronized String get(String key) {
        // A null or empty key yields null without opening the file, as does an unknown key.
        if (key == null || key.length() == 0) {
            return null;
        }
        return load().getProperty(key);
    }

    public final synchronized boolean put(String key, String value) {
        // A null key throws NullPointerException on this check instead of being logged; a null
        // value fails later in setProperty, since Properties rejects null values.
        if (key.length() == 0) {
            Log.e(TAG, "Key is empty or null, which is not allowed.");
            return false;
        }
        Properties properties = load();
        properties.setProperty(key, value);
        return save(properties);
    }

    public final synchronized Cursor openCursor() {
        Properties properties;
        properties = load();
        // The cursor holds the entries loaded now, so later puts and removes do not show in it.
        return new PropertyCursor(properties);
    }

    public final File getFile() {
        // Resolved on each call, so the application context must already be available through
        // AppBase.
        File filesDir = AppBase.getAppCtx().getFilesDir();
        return new File(filesDir, FILE_NAME);
    }

    public final synchronized Properties load() {
        File file = getFile();
        Properties properties = new Properties();
        if (file.exists()) {
            try {
                InputStream inputStream = new FileInputStream(file);
                Throwable closeCause = null;
                try {
                    InputStream it = inputStream;
                    properties.load(it);
                    // closeFinally closes the stream on success; on failure the catch below closes
                    // it with the thrown error as cause and rethrows, so the stream is closed on
                    // both paths.
                    CloseableKt.closeFinally(inputStream, closeCause);
                } catch (Throwable error) {
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        CloseableKt.closeFinally(inputStream, error);
                        throw rethrown;
                    }
                }
            } catch (IllegalArgumentException | IOException e) {
                // an unreadable file leaves the properties empty
            }
        }
        return properties;
    }

    public final synchronized boolean save(Properties properties) {
        Properties toStore = properties;
        File file = getFile();
        boolean saved = false;
        try {
            // Opening the file truncates it, so the whole set replaces what was on disk rather
            // than merging with it.
            OutputStream outputStream = new FileOutputStream(file);
            Throwable closeCause = null;
            try {
                OutputStream it = outputStream;
                toStore.store(it, null);
                CloseableKt.closeFinally(outputStream, closeCause);
                // Set only after both store and close succeed; an IOException from either leaves
                // the result false.
                saved = true;
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(outputStream, error);
                    throw rethrown;
                }
            }
        } catch (IOException e) {
            // a failed write is reported as false
        }
        return saved;
    }

    public static final class PropertyCursor extends AbstractCursor {
        /**
         * Filled once in the constructor; row order is the iteration order of the Properties entry
         * set, which Hashtable does not define.
         */
        public Map.Entry<String, String>[] entries;
        public final String[] COLUMNS = new String[]{"NAME", "VALUE"};

        @Override
        public String[] getColumnNames() {
            return this.COLUMNS;
        }

        @Override
        public int getCount() {
            return this.entries.length;
        }

        @Override
        public double getDouble(int column) {
            throw new UnsupportedOperationException("getDouble is not supported.");
        }

        @Override
        public float getFloat(int column) {
            throw new UnsupportedOperationException("getFloat is not supported.");
        }

        @Override
        public int getInt(int column) {
            throw new UnsupportedOperationException("getInt is not supported.");
        }

        @Override
        public long getLong(int column) {
            throw new UnsupportedOperationException("getLong is not supported.");
        }

        @Override
        public short getShort(int column) {
            throw new UnsupportedOperationException("getShort is not supported.");
        }

        @Override
        public String getString(int column) {
            String cell;
            // Before the first move the position is -1; that state or an out-of-range column gives
            // null instead of an exception.
            if (getPosition() == -1 || column < 0 || column >= this.COLUMNS.length) {
                return null;
            }
            Map.Entry<String, String>[] allEntries = this.entries;
            int position = getPosition();
            // Column 0 is the key and column 1 the value, so a stored pair unit=km gives unit for
            // 0 and km for 1.
            if (column == 0) {
                cell = (String) allEntries[position].getKey();
            } else {
                cell = (String) allEntries[position].getValue();
            }
            return cell;
        }

        @Override
        public boolean isNull(int column) {
            if (getPosition() == -1 || column < 0 || column >= this.COLUMNS.length) {
                return true;
            }
            // Only the value is tested, for either column.
            return this.entries[getPosition()].getValue() == null;
        }

        public PropertyCursor(Properties properties) {
            super();
            int size = properties.size();
            Map.Entry[] allEntries = new Map.Entry[size];
            // Each entry is fetched by index from a fresh entry-set view, which walks the set from
            // its start every time.
            for (int i = 0; i < size; i++) {
                Set entrySet = properties.entrySet();
                Object elementAt = CollectionsKt.elementAt(entrySet, i);
                allEntries[i] = (Map.Entry) elementAt;
            }
            this.entries = allEntries;
        }
    }
}
