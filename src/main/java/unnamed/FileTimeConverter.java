/*
 * Converts a java.time Instant to the matching NIO FileTime through FileTime.from.
 */
package unnamed;

import java.nio.file.attribute.FileTime;
import java.time.Instant;

public final class FileTimeConverter {
    public static FileTime toFileTime(Instant instant) {
        return FileTime.from(instant);
    }
}
