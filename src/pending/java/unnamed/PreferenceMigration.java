/*
 * Database step, built with 9 and 10, that creates a Preference table of text keys and optional
 * long values if it is absent. It then runs PreferenceCopier and PreferenceTransfer with the
 * context against the same database.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceMigration extends RequestTask {
  public final Context context;

  public PreferenceMigration(Context context) {
    super(9, 10);
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  @Override
  public void execute(SupportDatabase db) {
    Intrinsics.checkNotNullParameter(db, "db");
    // IF NOT EXISTS lets this run when the table is already there; key is the primary key, so each
    // key holds at most one row.
    db.execSQL(
        "CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
    PreferenceCopier.migrate(context, db);
    PreferenceTransfer.migrate(context, db);
  }
}
