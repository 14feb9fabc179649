/*
 * A single shared instance that opens a raw resource through the application context as a
 * Resource, whose readAll reads the whole stream into a byte array.
 */
package unnamed;

import android.content.res.Resources;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads raw resources of the app.
 */
public final class RawResources {
    private static final RawResources INSTANCE = new RawResources();

    public static RawResources getInstance() {
        return INSTANCE;
    }

    /** The raw resource id; IOException when the app has no such resource. */
    public Resource open(int id) throws IOException {
        try {
            return new Resource(AppContextProvider.getContext().getResources().openRawResource(id));
        } catch (Resources.NotFoundException e) {
            // The unchecked NotFoundException becomes an IOException, so callers handle a missing
            // id together with their other read errors.
            throw new IOException("no raw resource " + id, e);
        }
    }

    public static final class Resource {
        private final InputStream in;

        Resource(InputStream in) {
            this.in = in;
        }

        public byte[] readAll() throws IOException {
            try {
                return ByteStreams.toByteArray(in);
            } finally {
                // The stream is closed after the first readAll whether or not reading succeeded.
                in.close();
            }
        }
    }

    private RawResources() {
    }
}
