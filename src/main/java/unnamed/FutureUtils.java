/*
 * Blocks until the future completes, calling get again after each interrupt and setting the
 * thread's interrupt flag again before it returns or throws.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {

    public static <V> V getUninterruptibly(final Future<V> future)
            throws ExecutionException {
        boolean interrupted = false;

        V result;
        // Keeps waiting through interrupts and restores the interrupt flag afterwards
        while (true) {
            try {
                result = future.get();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable e) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw e;
            }
        }
        if (interrupted)
            Thread.currentThread().interrupt();
        return result;
    }
}
