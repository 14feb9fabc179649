/*
 * Maps integer audio configuration codes to sizes: a channel configuration code to a channel
 * count, and an encoding code to bytes per sample. Any code outside the few accepted values throws
 * UnsupportedOperationException.
 */
package unnamed;

public interface AudioConfigMapper {
    default int channelCountFromConfig(int channelConfig) {
        switch (channelConfig) {
            case 4:
            case 16:
                return 1;
            case 12:
                return 2;
            default:
                throw new UnsupportedOperationException("Unsupported channel config " + channelConfig);
        }
    }

    default int bytesPerSample(int encoding) {
        switch (encoding) {
            case 3:
                return 1;
            case 2:
                return 2;
            default:
                throw new UnsupportedOperationException("Unsupported encoding " + encoding);
        }
    }

    /**
     * Shared constant pointing at the single Companion instance; Companion itself has no members.
     */
    Companion INSTANCE = Companion.$$INSTANCE;

    final class Companion {
        public static final Companion $$INSTANCE = new Companion();
    }
}
