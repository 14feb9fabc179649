/*
 * On each database configure, rewrites WorkSpec rows whose last_enqueue_time is 0 to -1.
 */
package unnamed;

public final class WorkSpecEnqueueTimeResetMigration implements DatabaseCallback {
    @Override
    public void onConfigure(SupportDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
    }
}
