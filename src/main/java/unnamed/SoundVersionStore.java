/*
 * Keeps an in-memory map of downloaded sound files and their versions, persisted as a marshalled
 * Parcel in a hidden .version file inside the sound directory. load replaces the map from that
 * file, keeping only entries whose files still exist, and addUpdates records entries for update
 * files present on disk. save writes the whole map back, replacing the old file. hasVersion
 * compares a stored version with a requested one, and removeMissingFiles drops keys that no longer
 * name a file in the directory.
 */
package unnamed;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.sound.SoundVersionItem;

public class SoundVersionStore {
    public static final String TAG = LogUtils2.tagFor(SoundVersionStore.class);
    /**
     * Read once, when the store is built.
     */
    public final String directoryPath = AppSettings2.getSoundDirectory();
    /**
     * Keyed by file name: addUpdates uses the update's file name, load uses the item's name, and
     * removeMissingFiles treats keys as names inside the directory.
     */
    public final Map<String, SoundVersionItem> items = Maps.newHashMap();

    /**
     * Null when the directory path is empty or is not an existing directory, so save and load then
     * report failure.
     */
    @Nullable
    public final File getVersionFile() {
        if (TextUtils.isEmpty(this.directoryPath)) {
            return null;
        }
        File dir = new File(this.directoryPath);
        if (dir.isDirectory()) {
            return new File(dir, ".version");
        }
        return null;
    }

    public boolean save() {
        File file = getVersionFile();
        if (file == null || file.isDirectory()) {
            return false;
        }
        // The old file is removed first; if that fails, nothing is written and false is returned.
        if (file.isFile() && !file.delete()) {
            return false;
        }
        List<SoundVersionItem> buffer = new ArrayList();
        for (String key : this.items.keySet()) {
            buffer.add((SoundVersionItem) this.items.get(key));
        }
        // The list is written with its length and each item's parcel form, and the raw bytes then
        // go to the file; the parcel is recycled on both success and failure.
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(buffer);
        try {
            try (FileOutputStream fSteam = new FileOutputStream(file)) {
                fSteam.write(parcel.marshall());
            }
        } catch (IOException e) {
            // A partly written file is deleted so that a later load does not meet truncated bytes.
            if (!file.delete()) {
                LogUtils2.logError(TAG, "Error deleting file: %s", null, file);
            }
            return false;
        } finally {
            parcel.recycle();
        }
        return true;
    }

    public boolean load() {
        File file = getVersionFile();
        if (file != null && file.isFile()) {
            List<SoundVersionItem> parcels = new ArrayList();
            // The array is sized from the file length cast to int; a short read or I/O error
            // returns false and leaves the map untouched.
            byte[] data = new byte[((int) file.length())];
            try (DataInputStream iStream = new DataInputStream(new FileInputStream(file))) {
                iStream.readFully(data);
            } catch (IOException e) {
                return false;
            }
            Parcel parcel = Parcel.obtain();
            try {
                parcel.unmarshall(data, 0, data.length);
                parcel.setDataPosition(0);
                parcel.readTypedList(parcels, SoundVersionItem.CREATOR);
                // The map is cleared only after the bytes are read and parsed. Entries whose path
                // is null or gone are skipped, and a later item with the same name replaces an
                // earlier one.
                this.items.clear();
                for (SoundVersionItem soundVersionItem : parcels) {
                    if (soundVersionItem.getPath() != null && new File(soundVersionItem.getPath()).exists()) {
                        this.items.put(soundVersionItem.getName(), soundVersionItem);
                    }
                }
                return true;
            } finally {
                parcel.recycle();
            }
        }
        return false;
    }

    public boolean removeMissingFiles() {
        File dir = new File(this.directoryPath);
        if (!dir.isDirectory()) {
            return false;
        }
        Iterator<String> it = this.items.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            // Removal goes through the iterator so the key set can shrink during the loop.
            if (key == null) {
                it.remove();
            } else {
                File file = new File(dir, key);
                if (!file.isFile()) {
                    it.remove();
                }
            }
        }
        return true;
    }

    public boolean hasVersion(@Nullable String url, @Nullable String version) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(version) || !this.items.containsKey(url)) {
            return false;
        }
        // Versions must match exactly as strings; for example, "2" does not equal "2.0".
        return version.equals(((SoundVersionItem) this.items.get(url)).getVersion());
    }

    public boolean addUpdates(@NonNull List<UpdateInfo> mapUpdates) {
        if (mapUpdates == null || mapUpdates.isEmpty()) {
            return false;
        }
        File dir = new File(this.directoryPath);
        if (!dir.isDirectory()) {
            return false;
        }
        for (UpdateInfo update : mapUpdates) {
            String url = update.getFileName();
            File file = new File(dir, url);
            String path = file.getAbsolutePath();
            String version = update.getVersion();
            // Updates whose file is absent are skipped, but the method still returns true once the
            // directory exists.
            if (file.isFile()) {
                this.items.put(url, new SoundVersionItem(url, path, version));
            }
        }
        return true;
    }
}
