/*
 * Gathers errors from concurrent producers into one shared AtomicReference. addError retries
 * compareAndSet until it stores either the new error or a CompositeException of the old and new
 * ones. terminate swaps in the TERMINATED sentinel and returns what had been collected; after
 * that, addError refuses with false.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorAccumulator {
    public static final Throwable TERMINATED = new NoFurtherExceptions();

    public static <T> boolean addError(AtomicReference<Throwable> errors, Throwable error) {
        while (true) {
            Throwable current = errors.get();
            if (current == TERMINATED) {
                return false;
            }

            Throwable updated;
            if (current == null) {
                updated = error;
            } else {
                updated = new CompositeException(current, error);
            }

            if (errors.compareAndSet(current, updated)) {
                return true;
            }
        }
    }

    public static <T> Throwable terminate(AtomicReference<Throwable> errors) {
        Throwable current = errors.get();
        if (current != TERMINATED) {
            // getAndSet closes the gap in which a racing addError could otherwise land; a second
            // terminate returns TERMINATED itself.
            current = errors.getAndSet(TERMINATED);
        }

        return current;
    }

    /**
     * Errors are thrown here, RuntimeExceptions are returned for the caller to throw, and checked
     * throwables are wrapped.
     */
    public static RuntimeException rethrowUnchecked(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        } else if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        } else {
            return new RuntimeException(error);
        }
    }

    public static final class NoFurtherExceptions extends Throwable {
        public NoFurtherExceptions() {
            super("No further exceptions");
        }

        /**
         * Skipping stack capture keeps the single shared sentinel cheap.
         */
        @Override
        public Throwable fillInStackTrace() {
            return this;
        }
    }
}
