/*
 * Closes a resource if it is non-null. When a pending cause is given, anything thrown while
 * closing is attached to that cause as suppressed; with no cause, it propagates.
 */
package unnamed;

public final class CloseableUtils {
   public static final void closeSafely(AutoCloseable closeable, Throwable cause) {
      if (closeable != null) {
         if (cause == null) {
            ResourceReleaser.closeQuietly(closeable);
         } else {
            try {
               ResourceReleaser.closeQuietly(closeable);
            } catch (Throwable closeException) {
               ThrowableUtils2.addSuppressed(cause, closeException);
            }
         }

      }
   }
}
