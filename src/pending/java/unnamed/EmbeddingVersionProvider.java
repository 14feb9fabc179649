/*
 * Singleton that reports the vendor API level of the window extensions library, falling back to 0
 * when the extension classes are missing or only a stub is present.
 */
package unnamed;

import android.util.Log;

import androidx.window.extensions.WindowExtensionsProvider;

public final class EmbeddingVersionProvider {
    public static final String TAG = TypeTokens.forClass(EmbeddingVersionProvider.class).getSimpleName();
    public final int getVendorApiLevel() {
        try {
            return WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError e) {
            if (LogLevelHolder.INSTANCE.getLogLevel() == LogLevel.LOG) {
                Log.d(EmbeddingVersionProvider.TAG, "Embedding extension version not found");
            }
        } catch (UnsupportedOperationException e) {
            if (LogLevelHolder.INSTANCE.getLogLevel() == LogLevel.LOG) {
                Log.d(EmbeddingVersionProvider.TAG, "Stub Extension");
            }
        }
        // Reached only after one of the two caught errors; any other exception propagates to the
        // caller. Debug logging happens only at LOG level.
        return 0;
    }

    public static final EmbeddingVersionProvider INSTANCE = new EmbeddingVersionProvider();
}
