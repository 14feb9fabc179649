/*
 * Abstract holder of a storage object and a DAO that a Builder creates from a Context; close shuts
 * only the storage.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

public abstract class CloseableResource implements Closeable {

    public abstract RequestDispatcher getStorage();

    public abstract SpecDao getDelegate();

    @Override
    public void close() throws IOException {
        getStorage().close();
    }

    public interface Builder {

        Builder withContext(Context context);

        CloseableResource build();
    }
}
