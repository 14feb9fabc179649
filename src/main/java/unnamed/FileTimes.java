/*
 * Converts Windows FILETIME tick counts into java.nio FileTime values via Instant; a second is
 * 10,000,000 ticks and a millisecond 10,000.
 */
package unnamed;

import java.nio.file.attribute.FileTime;
import java.time.Instant;
import java.util.concurrent.TimeUnit;

public final class FileTimes {

    public static final long TICKS_PER_SECOND = TimeUnit.SECONDS.toNanos(1) / 100;

    public static final long TICKS_PER_MILLISECOND = TimeUnit.MILLISECONDS.toNanos(1) / 100;
    public static final FileTime EPOCH_FILE_TIME = FileTimeConverter.toFileTime(Instant.EPOCH);

    public static FileTime fromWindowsFileTime(long windowsFileTimeUtc) {
        // shift from 100-nanosecond ticks since 1601-01-01 to ticks since 1970-01-01
        long filetimeTicksUtc = Math.addExact(windowsFileTimeUtc, -116444736000000000L);
        // floorDiv and floorMod keep nanos non-negative before 1970: -1 tick gives second -1,
        // nanos 999,999,900; addExact throws on overflow.
        long secondsUtc = Math.floorDiv(filetimeTicksUtc, TICKS_PER_SECOND);
        long nanos = Math.floorMod(filetimeTicksUtc, TICKS_PER_SECOND) * 100;
        return FileTimeConverter.toFileTime(Instant.ofEpochSecond(secondsUtc, nanos));
    }
}
