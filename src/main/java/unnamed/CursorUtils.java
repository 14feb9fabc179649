/*
 * Attaches a Bundle of extras to a Cursor through a static helper that rejects null arguments
 * before calling Cursor.setExtras.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

final public class CursorUtils {
	
	final public static CursorUtils INSTANCE;
	
	public static final void setCursorExtras(Cursor cursor, Bundle extras) {
		Intrinsics.checkNotNullParameter(cursor, "cursor");
		Intrinsics.checkNotNullParameter(extras, "extras");
		cursor.setExtras(extras);
	}
	
	static {
		CursorUtils instance = new CursorUtils();
		INSTANCE = instance;
	}
}
