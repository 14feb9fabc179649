/*
 * Schema migration from version 17 to 18 that adds two non-null integer columns to the WorkSpec
 * table.
 */
package unnamed;

public final class WorkSpecMigration17To18 extends DatabaseMigration {
    public WorkSpecMigration17To18() {
        super(17, 18);
    }

    @Override
    public void execute(SupportDatabase supportDatabase) {
        // Existing rows get the largest signed 64-bit value here and 0 for the generation column
        // added next.
        supportDatabase.execSQL("ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override` INTEGER NOT NULL DEFAULT 9223372036854775807");
        supportDatabase.execSQL("ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override_generation` INTEGER NOT NULL DEFAULT 0");
    }
}
