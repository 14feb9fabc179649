/*
 * A ContentProvider used only for its startup hook: onCreate installs the process-wide crash
 * handler. Every data operation checks its uri and then returns 0 or null, so the provider exposes
 * no data.
 */
package pl.galnovex.common;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import unnamed.CrashHandler;
import kotlin.jvm.internal.Intrinsics;

public final class UncaughtExceptionHandlerContentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Android instantiates providers and calls onCreate before Application.onCreate, so
        // failures later in app startup already reach the handler.
        CrashHandler.INSTANCE.install();
        return true;
    }

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        // Intrinsics.checkNotNull throws NullPointerException with this message when uri is null;
        // each other operation repeats the guard.
        Intrinsics.checkNotNull(uri, "uri");
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkNotNull(uri, "uri");
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        Intrinsics.checkNotNull(uri, "uri");
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        Intrinsics.checkNotNull(uri, "uri");
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        Intrinsics.checkNotNull(uri, "uri");
        return 0;
    }
}
