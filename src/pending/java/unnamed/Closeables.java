/*
 * Closes a possibly null Closeable. With no pending cause a close failure propagates; with a
 * cause, the failure is attached to that cause as suppressed and then swallowed.
 */
package unnamed;

import java.io.Closeable;

public final class Closeables {

    public static final void closeQuietly(Closeable $this$closeQuietly, Throwable cause) {
        try {
            if ($this$closeQuietly == null) {
                return;
            }
            if (cause == null) {
                $this$closeQuietly.close();
                return;
            }
            try {
                $this$closeQuietly.close();
            } catch (Throwable closeException) {
                ThrowableUtils2.addSuppressed(cause, closeException);
            }
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
