/*
 * Database migration from schema version 11 to 12 that adds a non-null out_of_quota_policy integer
 * column to workspec.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WorkSpecMigration11To12 extends RequestTask {
    public static final WorkSpecMigration11To12 INSTANCE = new WorkSpecMigration11To12();

    public WorkSpecMigration11To12() {
        super(11, 12);
    }

    @Override
    public void execute(SupportDatabase db) {
        // Throws if db is null, naming the parameter in the message.
        Intrinsics.checkNotNullParameter(db, "db");
        // SQLite cannot add a NOT NULL column without a default, so DEFAULT 0 is required, and
        // existing rows get 0.
        db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
    }
}
