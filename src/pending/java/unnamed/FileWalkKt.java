/*
 * Static helpers that create a FileTreeWalk over a file in a given direction, with walkBottomUp
 * fixing the direction to BOTTOM_UP. Both reject a null argument through Kotlin's parameter
 * checks, which throw before any walk is built.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FileWalkDirection;

public class FileWalkKt extends FilesKt {
    public static final FileTreeWalk walkBottomUp(File $this$walkBottomUp) {
        Intrinsics.checkNotNullParameter($this$walkBottomUp, "<this>");
        return walk($this$walkBottomUp, FileWalkDirection.BOTTOM_UP);
    }

    public static final FileTreeWalk walk(final File $this$walk, final FileWalkDirection direction) {
        Intrinsics.checkNotNullParameter($this$walk, "<this>");
        Intrinsics.checkNotNullParameter(direction, "direction");
        return new FileTreeWalk($this$walk, direction);
    }
}
