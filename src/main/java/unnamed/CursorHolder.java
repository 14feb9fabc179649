/*
 * Bundles an index, a count and an Android database cursor in final fields so they travel together
 * as one value.
 */
package unnamed;

import android.database.Cursor;

public class CursorHolder {

    public final int index;
    public final int count;
    public final Cursor cursor;

    public CursorHolder(int index, int count, Cursor cursor) {
        this.index = index;
        this.count = count;
        this.cursor = cursor;
    }

}
