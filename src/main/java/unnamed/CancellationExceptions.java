/*
 * Builds a CancellationException with the given message and cause; initCause is used because that
 * exception type has no constructor taking a cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationExceptions {
    public static final CancellationException createCancellation(String message, Throwable cause) {
        CancellationException cancellationException = new CancellationException(message);
        cancellationException.initCause(cause);
        return cancellationException;
    }
}
