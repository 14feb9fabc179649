package unnamed;

import pl.galnovex.common.util.DebugProperties;

public class DebugSettings {

    public static DebugSettings INSTANCE;

    /**
     * Created lazily; the second check inside the lock stops two threads from each creating an
     * instance.
     */
    public static DebugSettings getInstance() {
        if (INSTANCE == null) {
            synchronized (DebugSettings.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DebugSettings();
                }
            }
        }
        return INSTANCE;
    }

    public final DebugProperties debugProperties;

    public DebugSettings() {
        debugProperties = DebugProperties.getInstance();
    }

    /**
     * @return true if the delay after which the magnetic sensor counts as unreliable is set (not negative)
     */
    public boolean isTimeOffsetEnabled() {
        // A negative value turns the offset off; zero counts as enabled.
        return debugProperties.getCompassMagUnreliableAfterSeconds() >= 0;
    }

    /**
     * @return millis after which the magnetic sensor counts as unreliable
     */
    public long getTimeOffsetMillis() {
        // The 1000L literal makes this long arithmetic, so 30 s gives 30000 ms without int
        // overflow; when disabled, -1 gives -1000.
        return debugProperties.getCompassMagUnreliableAfterSeconds() * 1000L;
    }

    /**
     * @return millis for which the magnetic sensor stays unreliable
     */
    public long getTimeMillis() {
        return debugProperties.getCompassMagStayUnreliableSeconds() * 1000L;
    }
}
