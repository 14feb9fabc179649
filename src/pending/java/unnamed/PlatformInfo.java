/*
 * Abstract value pairing a provider object with a platform. Instances are made through the builder
 * that builder() returns.
 */
package unnamed;

public abstract class PlatformInfo {
    public abstract AndroidClientInfo2 getProvider();

    public abstract Platform getPlatform();

    public static abstract class Builder {
        public abstract PlatformInfo build();

        public abstract Builder setPlatform(Platform platform);

        public abstract Builder setProvider(AndroidClientInfo2 androidClientInfo);
    }

    /**
     * Two platforms, each carrying a fixed int: UNKNOWN has 0 and ANDROID_FIREBASE has 23.
     */
    public enum Platform {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);
        
        private final int value;

        Platform(int value) {
            this.value = value;
        }
    }

    public static Builder builder() {
        // Each call returns a new, separate builder.
        return new AutoValue_PlatformInfo.Builder();
    }
}
