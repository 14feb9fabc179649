/*
 * Process-wide cache that reads each raw Android resource once, parses it as a wave file into an
 * AudioClip, and keeps the clip in a concurrent map keyed by resource ID. getInstance lazily
 * creates the single instance. loadResource serves hits without locking and parses misses under
 * the instance lock.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache dla wczytanych zasobów raw
 */
public class RawResourceCache {

    /**
     * Must stay volatile so the double-checked lock in getInstance never hands another thread a
     * partly constructed cache.
     */
    public static volatile RawResourceCache instance;
    public final ConcurrentHashMap<Integer, AudioClip> cache = new ConcurrentHashMap<>();

    public static RawResourceCache getInstance() {
        if (instance == null) {
            synchronized (RawResourceCache.class) {
                if (instance == null) {
                    instance = new RawResourceCache();
                }
            }
        }
        return instance;
    }

    public AudioClip loadResource(int resourceId) throws IOException {
        AudioClip clip = cache.get(resourceId);
        if (clip != null) {
            return clip;
        }

        synchronized (this) {
            // Double-check locking
            clip = cache.get(resourceId);
            if (clip == null) {
                InputStream resource = LibCore.getAppContext().getResources().openRawResource(resourceId);
                WaveFileReader waveReader = new WaveFileReader(resource);
                waveReader.close();
                resource.close();
                clip = new AudioClip(waveReader);
                // The entry is stored only after parsing succeeds, so a failed load leaves no
                // entry and the next call for that ID tries again.
                cache.put(resourceId, clip);
            }
        }

        return clip;
    }
}
