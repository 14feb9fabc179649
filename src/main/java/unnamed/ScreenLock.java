/*
 * HOLDER exposes a ScreenLockHolder singleton whose logging implementation writes through a static
 * Logger4. Each method logs only when getLogger returns a logger and does nothing otherwise.
 */
package unnamed;

/**
 * Locks and unlocks the screen. The holder provides an implementation that only logs the calls.
 */
public interface ScreenLock {
    ScreenLockHolder HOLDER = ScreenLockHolder.INSTANCE;

    void lockScreen2();

    void unlockScreen2();

    public final class ScreenLockHolder {
        public static final String logTag = LogUtils2.tagFor(ScreenLock.class);
        public static final ScreenLockHolder INSTANCE = new ScreenLockHolder();
        public final static ScreenLock logging = new ScreenLock() {
            @Override
            public void lockScreen2() {
                Logger4 logger = getLogger();
                if (logger != null) {
                    // Unlike unlockScreen2, this call passes no log tag.
                    logger.info("lockScreen()");
                }
            }

            @Override
            public void unlockScreen2() {
                Logger4 logger = getLogger();
                if (logger != null) {
                    logger.info(ScreenLockHolder.INSTANCE.getLogTagValue(), "unlockScreen()");
                }
            }
        };
        /**
         * It is read only when a lock method runs, so its position after logging in the
         * initialization order does not matter.
         */
        public static final Logger4 logger = null;

        public static Logger4 getLogger() {
            return logger;
        }

        public ScreenLockHolder() {
        }

        public final String getLogTagValue() {
            return logTag;
        }

        public final ScreenLock getLogging() {
            return logging;
        }
    }
}
