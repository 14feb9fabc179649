package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface DatabaseCallback {
   /**
    * Called to configure the database; does nothing by default.
    */
   default void onConfigure(SupportDatabase db) {
      // Only rejects a null db; implementations override to configure.
      Intrinsics.checkParameterIsNotNull(db, "db");
   }
}
