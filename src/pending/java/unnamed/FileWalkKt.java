package unnamed;

import java.io.File;

public class FileWalkKt extends FilesKt {
    public static final FileTreeWalk walkBottomUp(File $this$walkBottomUp) {
        Preconditions6.checkNotNullParameter($this$walkBottomUp, "<this>");
        return walk($this$walkBottomUp, FileWalkDirection.BOTTOM_UP);
    }

    public static final FileTreeWalk walk(final File $this$walk, final FileWalkDirection direction) {
        Preconditions6.checkNotNullParameter($this$walk, "<this>");
        Preconditions6.checkNotNullParameter(direction, "direction");
        return new FileTreeWalk($this$walk, direction);
    }
}
