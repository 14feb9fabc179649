/*
 * Stores a failed result as a ResultHolder.Failure around a non-null throwable. throwFailure
 * rethrows that throwable when given such a wrapper and does nothing for any other object.
 */
package unnamed;

public final class ResultKt {
    public static final Object failure(Throwable exception) {
        RuntimeChecks.checkNotNullParameter(exception, "exception");
        return new ResultHolder.Failure(exception);
    }

    public static final void throwFailure(Object obj) {
        try {
            if (obj instanceof ResultHolder.Failure) {
                // The throw is caught just below so that it can leave through sneakyThrow, which
                // lets checked throwables escape although this method declares none.
                throw ((ResultHolder.Failure) obj).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
