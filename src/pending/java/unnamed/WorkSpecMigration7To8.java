/*
 * Schema migration from version 7 to 8 that adds an index on the workspec period_start_time
 * column.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WorkSpecMigration7To8 extends RequestTask {

	public static final WorkSpecMigration7To8 INSTANCE = new WorkSpecMigration7To8();

	public WorkSpecMigration7To8() {
		super(7, 8);
	}

	@Override
	public void migrate(SupportDatabase database) {
		Intrinsics.checkNotNullParameter(database, "db");
		// IF NOT EXISTS makes the statement a no-op when the index is already present.
		database.execSQL(
			"\n" +
				"    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n" +
				"    "
		);
	}
}
