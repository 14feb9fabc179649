/*
 * Failure outcome holding a Throwable that must not be null; otherwise the constructor throws
 * NullPointerException("Null error").
 */
package unnamed;

public final class ErrorWrapper extends Outcome.Failure {
    public final Throwable error;

    public ErrorWrapper(Throwable error2) {
        if (error2 != null) {
            this.error = error2;
            return;
        }
        throw new NullPointerException("Null error");
    }

    @Override
    public Throwable getError() {
        return this.error;
    }

    public String toString() {
        return "ErrorWrapper{error=" + this.error + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Outcome.Failure with an equal error counts as equal, not only another ErrorWrapper.
        if (o instanceof Outcome.Failure) {
            return this.error.equals(((Outcome.Failure) o).getError());
        }
        return false;
    }

    public int hashCode() {
        // Derived only from the error's hash, so two ErrorWrappers with equal errors hash alike.
        return this.error.hashCode() ^ 1000003;
    }
}
