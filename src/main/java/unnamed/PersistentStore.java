package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A value of the radio kept in a file of the app, one file per store name and account group.
 * load reads the group's file in the background and hands the value (null when there is none) to
 * restore; with a readable file, restoring is true until a subclass's restore says it is done.
 * save writes in the background, in call order.
 */
public abstract class PersistentStore {
    private static final String TAG = "PersistentStore";

    public final AtomicBoolean restoring = new AtomicBoolean(false);
    private final String name;
    private volatile String group = "";

    public PersistentStore(String name) {
        this.name = name;
    }

    public abstract void restore(Serializable value);

    public void load(String group) {
        this.group = group == null ? "" : group;
        final File file = file();
        // Nothing stored (a fresh install): nothing to wait for.
        restoring.set(file.exists());
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            final Serializable value = read(file);
            // A file that cannot be read back (cut short, another version's classes) holds nothing
            // to wait for either.
            if (value == null) {
                restoring.set(false);
            }
            restore(value);
        });
    }

    public void save(final Serializable value, final Runnable onDone) {
        final File file = file();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(value);
            } catch (IOException e) {
                Logger.error(TAG, e, "save %s", file);
            }
            if (onDone != null) {
                onDone.run();
            }
        });
    }

    private static Serializable read(File file) {
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Logger.error(TAG, e, "read %s", file);
            return null;
        }
    }

    private File file() {
        return new File(AppContextProvider.getContext().getFilesDir(), name + "_" + group.replaceAll("[^A-Za-z0-9_-]", "_") + ".ser");
    }
}
