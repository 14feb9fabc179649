/*
 * Holds a SoundPool along with two insertion-ordered, synchronized maps: loaded sounds by integer
 * id and lists of loaded sounds per SoundKey. release frees the pool first and then empties both
 * maps.
 */
package unnamed;

import android.media.SoundPool;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SoundPoolHolder {

    public final SoundPool soundPool;

    public final Map<Integer, LoadedSound> soundsById;

    public final Map<SoundKey, List<LoadedSound>> streamsByKey;

    public SoundPoolHolder(SoundPool soundPool) {
        this.soundPool = soundPool;
        // Single calls lock the map, but iterating over it still needs a manual synchronized block
        // on the map.
        Map<Integer, LoadedSound> synchronizedMap = Collections.synchronizedMap(new LinkedHashMap<Integer, LoadedSound>());
        this.soundsById = synchronizedMap;
        Map<SoundKey, List<LoadedSound>> synchronizedMap2 = Collections.synchronizedMap(new LinkedHashMap<SoundKey, List<LoadedSound>>());
        this.streamsByKey = synchronizedMap2;
    }

    public final SoundPool getSoundPool() {
        return this.soundPool;
    }

    public final Map<Integer, LoadedSound> getSoundsById() {
        return this.soundsById;
    }

    public final Map<SoundKey, List<LoadedSound>> getStreamsByKey() {
        return this.streamsByKey;
    }

    public final void release() {
        this.soundPool.release();
        this.soundsById.clear();
        this.streamsByKey.clear();
    }
}
