package unnamed;

import com.google.common.io.ByteStreams;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The system's mount table (/proc/mounts), one mount per line.
 */
public final class MountInfoSource {
    private static final MountInfoSource INSTANCE = new MountInfoSource();

    public static MountInfoSource getInstance() {
        return INSTANCE;
    }

    /**
     * Null when the table can't be read.
     */
    public String read() {
        try (InputStream in = new FileInputStream("/proc/mounts")) {
            return new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
