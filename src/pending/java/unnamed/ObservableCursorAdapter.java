/*
 * Adapts an Android Cursor to list and drop-down views. dataValid and cursor decide whether rows
 * are exposed: while data is invalid, counts and ids read as zero, items and drop-down views as
 * null, and getView throws. Subclasses supply newView, newDropDownView and bindView, which get the
 * cursor already moved to the requested row. Two observers registered on the cursor keep dataValid
 * current and notify list observers; swapCursor moves them to a new cursor, and changeCursor also
 * closes the one replaced.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

public abstract class ObservableCursorAdapter extends BaseAdapter implements Filterable,
        CursorQueryFilter.Client {

    public Context context;
    /**
     * Read by requeryIfNeeded, which content changes trigger; when false, content changes cause no
     * requery.
     */
    public boolean autoRequery;

    public Cursor cursor;

    /**
     * False with no cursor, after a failed requery, or after the cursor reports invalidation.
     */
    public boolean dataValid;
    /**
     * Set to -1 whenever there is no cursor.
     */
    public int idColumnIndex;
    public ContentChangeObserver changeObserver;
    public DataSetObserver dataSetObserver;
    public CursorQueryFilter filter;

    // Flag 1 enables auto-requery, flag 2 registers the content and data set observers
    public ObservableCursorAdapter(Context context, Cursor c, boolean autoRequery) {

        init(context, c, autoRequery ? 1 : 2);
    }

    /**
     * Unlike swapCursor, closes the cursor it replaces; passing the current cursor again closes
     * nothing, since swapCursor then returns null.
     */
    public void changeCursor(Cursor cursor) {
        Cursor old = swapCursor(cursor);
        if (old != null) {
            old.close();
        }
    }

    public abstract CharSequence convertToString(Cursor cursor);

    public abstract void bindView(View view, Context context, Cursor cursor);

    public Cursor getCursor() {
        return cursor;
    }

    public int getCount() {
        if (dataValid && cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    /**
     * Reuses convertView when given, otherwise builds one with newDropDownView, then binds the
     * current row.
     */
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (dataValid) {
            cursor.moveToPosition(position);
            View v;
            if (convertView == null) {
                v = newDropDownView(context, cursor, parent);
            } else {
                v = convertView;
            }
            bindView(v, context, cursor);
            return v;
        } else {
            return null;
        }
    }

    /**
     * Created on first use and reused afterwards, with this adapter as its client.
     */
    public Filter getFilter() {
        if (filter == null) {
            filter = new CursorQueryFilter(this);
        }
        return filter;
    }

    /**
     * Returns the shared cursor moved to the row, not a copy, so a later move changes what the
     * caller holds.
     */
    public Object getItem(int position) {
        if (dataValid && cursor != null) {
            cursor.moveToPosition(position);
            return cursor;
        } else {
            return null;
        }
    }

    /**
     * Gives 0 both when data is invalid and when position lies outside the cursor.
     */
    public long getItemId(int position) {
        if (dataValid && cursor != null) {
            if (cursor.moveToPosition(position)) {
                return cursor.getLong(idColumnIndex);
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public View getView(int position, View view, ViewGroup viewGroup) {

        // Both checks throw IllegalStateException rather than returning a view for an unusable
        // row.
        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        View v;
        if (view == null) {
            v = newView(context, cursor, viewGroup);
        } else {
            v = view;
        }
        bindView(v, context, cursor);
        return v;
    }

    public abstract View newView(Context context, Cursor cursor, ViewGroup parent);

    public abstract View newDropDownView(Context context, Cursor cursor, ViewGroup parent);

    public void init(Context context, Cursor c, int flags) {

        // Bit 1 also turns on bit 2, so the public constructor registers both observers whether
        // autoRequery is true or false.
        if ((flags & 1) == 1) {
            flags |= 2;
            autoRequery = true;
        } else {
            autoRequery = false;
        }

        boolean cursorPresent = c != null;
        cursor = c;
        dataValid = cursorPresent;
        this.context = context;
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the id column.
        idColumnIndex = cursorPresent ? c.getColumnIndexOrThrow("") : -1;
        if ((flags & 2) == 2) {
            changeObserver = new ContentChangeObserver();
            dataSetObserver = new DataSetChangeObserver();
        } else {
            changeObserver = null;
            dataSetObserver = null;
        }

        // Observers are attached only when there is a cursor to watch.
        if (cursorPresent) {
            if (changeObserver != null) {
                c.registerContentObserver(changeObserver);
            }
            if (dataSetObserver != null) {
                c.registerDataSetObserver(dataSetObserver);
            }
        }
    }

    public Cursor swapCursor(Cursor newCursor) {

        // Swapping in the current cursor changes nothing and returns null.
        if (newCursor == cursor) {
            return null;
        }
        Cursor oldCursor = cursor;
        // Detaching from the old cursor first keeps its later changes from altering this adapter's
        // state.
        if (oldCursor != null) {
            if (changeObserver != null) {
                oldCursor.unregisterContentObserver(changeObserver);
            }
            if (dataSetObserver != null) {
                oldCursor.unregisterDataSetObserver(dataSetObserver);
            }
        }
        cursor = newCursor;
        if (newCursor != null) {
            if (changeObserver != null) {
                newCursor.registerContentObserver(changeObserver);
            }
            if (dataSetObserver != null) {
                newCursor.registerDataSetObserver(dataSetObserver);
            }
            idColumnIndex = newCursor.getColumnIndexOrThrow("");
            dataValid = true;
            // Listeners are told of new data when a cursor is set and of invalidation when it is
            // cleared.
            notifyDataSetChanged();
        } else {
            idColumnIndex = -1;
            dataValid = false;
            notifyDataSetInvalidated();
        }
        return oldCursor;
    }

    public void requeryIfNeeded() {

        // Skipped for a closed cursor; a false result from requery leaves the data marked invalid.
        if (autoRequery && cursor != null && !cursor.isClosed()) {
            dataValid = cursor.requery();
        }
    }

    public class ContentChangeObserver extends ContentObserver {

        public ContentChangeObserver() {
            // The no-argument Handler binds to the Looper of the thread creating the adapter, so
            // that thread needs one.
            super(new Handler());
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            requeryIfNeeded();
        }
    }

    public class DataSetChangeObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            // Cursor notifications set dataValid and forward the matching notice to list
            // observers.
            dataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataValid = false;
            notifyDataSetInvalidated();
        }
    }
}
