/*
 * Adds a non-null integer stop_reason column to the WorkSpec table, filling existing rows with
 * -256; the base class receives 18 and 19.
 */
package unnamed;

public final class WorkSpecStopReasonMigration extends RequestTask {
    public WorkSpecStopReasonMigration() {
        super(18, 19);
    }

    @Override
    public void execute(SupportDatabase supportDatabase) {
        supportDatabase.execSQL("ALTER TABLE `WorkSpec` ADD COLUMN `stop_reason` INTEGER NOT NULL DEFAULT -256");
    }
}
