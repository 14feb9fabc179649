/*
 * The static concurrent map is shared by every caller of the companion. initializeMemoryChannel
 * creates a channel and stores it under its key, and disposeEngine takes it out and disposes it.
 * Each log step is guarded by a null check on the logger, so logging is optional.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Keeps one memory channel per Flutter engine, keyed by its engine cache key.
 */
public final class EngineCacheRegistry {
    public static final Companion Companion = new Companion(null);
    public static final Logger4 logger = null;
    public static final ConcurrentHashMap<String, EngineChannel> engineCaches = new ConcurrentHashMap<>();

    public static final Logger4 getLogger() {
        return logger;
    }

    public static final ConcurrentHashMap<String, EngineChannel> getEngineCaches() {
        return engineCaches;
    }

    /**
     * Holds the operations; callers reach them through the static Companion instance.
     */
    public static final class Companion {
        /**
         * The marker argument is ignored; it only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Removes the channel of the given engine and disposes it.
         */
        public final void disposeEngine(String engineCacheKey) {
            // ConcurrentHashMap.remove is atomic, so when two callers race for one key only one of
            // them gets the channel and disposes it; an unknown key gives null and nothing
            // happens.
            EngineChannel channel = EngineCacheRegistry.getEngineCaches().remove(engineCacheKey);
            if (channel != null) {
                channel.dispose();
            }
        }

        /**
         * Creates a memory channel for the given engine and registers it under its cache key.
         */
        public final void initializeMemoryChannel(String engineCacheKey, BinaryMessenger binaryMessenger) {
            try {
                Logger4 logger4 = EngineCacheRegistry.getLogger();
                if (logger4 != null) {
                    logger4.info("initializeMemoryChannel: Starting for engine: " + engineCacheKey);
                }
                EngineChannel channel = new EngineChannel(binaryMessenger, engineCacheKey);
                // put overwrites any entry already stored under the same key.
                EngineCacheRegistry.getEngineCaches().put(engineCacheKey, channel);
                Logger4 logger5 = EngineCacheRegistry.getLogger();
                if (logger5 != null) {
                    // size is read after the put, so the count includes the new channel.
                    logger5.info("initializeMemoryChannel: Successfully initialized for engine: " + engineCacheKey + ", total channels: " + EngineCacheRegistry.getEngineCaches().size());
                }
            } catch (Exception e) {
                // Any exception from building the channel is logged and swallowed, so the caller
                // sees no failure; if the constructor threw, no entry was added.
                Logger4 logger6 = EngineCacheRegistry.getLogger();
                if (logger6 != null) {
                    logger6.warn("Failed to initialize memory channel for " + engineCacheKey, e);
                }
            }
        }

        public Companion() {}
    }
}
