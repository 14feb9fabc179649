/*
 * Builds the file for a named preferences store by adding ".preferences_pb" to the name and
 * resolving it through DataStoreFiles.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesFileKt {
   public static final File preferencesFile(Context context, String name) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(name, "name");
       return DataStoreFiles.dataStoreFile(context, name + ".preferences_pb");
   }
}
