/*
 * Looks a path up through hSp on the given object and returns the match. A null lookup becomes a
 * FileNotFoundException whose message names the path.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class FileUtilsKt {
  public static final atp requireFile(Drf $this$requireFile, Qve filePath) throws IOException {
    Intrinsics.checkNotNullParameter($this$requireFile, "<this>");
    Intrinsics.checkNotNullParameter(filePath, "path");
    atp findFile = $this$requireFile.hSp(filePath);
    if (findFile != null) {
      return findFile;
    }
    throw new FileNotFoundException("no such file: " + filePath);
  }
}
