/*
 * When executed on a database, adds a nullable trace_tag text column to the WorkSpec table.
 */
package unnamed;

public final class WorkSpecTraceTagMigration extends RequestTask {
  public WorkSpecTraceTagMigration() {
    super(22, 23);
  }

  public void execute(SupportDatabase db) {
    db.execSQL("ALTER TABLE `WorkSpec` ADD COLUMN `trace_tag` TEXT DEFAULT NULL");
  }
}
