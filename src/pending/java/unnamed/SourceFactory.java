/*
 * Chooses the JSON writer: an indenting writer when the format's configuration enables pretty
 * printing, and otherwise a plain ValueWriter over sb.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SourceFactory {
   public static final ValueWriter createSourceFor(DataWriter sb, StringFormat json) {
      Intrinsics.checkNotNullParameter(sb, "sb");
      Intrinsics.checkNotNullParameter(json, "json");
      return json.getConfiguration().isPrettyPrint() ? new JsonIndentWriter(sb, json) : new ValueWriter(sb);
   }
}
