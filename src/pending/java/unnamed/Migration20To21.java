/*
 * Schema migration from version 20 to 21 that adds a non-null BLOB column,
 * required_network_request, to WorkSpec.
 */
package unnamed;

public final class Migration20To21 extends RequestTask {
   public Migration20To21() {
      super(20, 21);
   }

   @Override
   public void execute(SupportDatabase db) {
      db.execSQL("ALTER TABLE `WorkSpec` ADD COLUMN `required_network_request` BLOB NOT NULL DEFAULT x''");
   }
}
