package unnamed;

/**
 * Outcome of an update check (UpdateListenerBase.checkForUpdates): a Success holding whether the
 * server offers anything to download, or a Failure holding what went wrong.
 */
public final class UpdateResult {

    public abstract static class Result {

        public boolean isFailure() {
            return this instanceof Failure;
        }

        /** The failure's cause; null for a success. */
        public Throwable getError() {
            return isFailure() ? ((Failure) this).error : null;
        }
    }

    public static final class Success extends Result {

        public final Boolean value;

        public Success(Boolean value) {
            this.value = value;
        }

        public Boolean getValue() {
            return value;
        }

        @Override
        public String toString() {
            return "Success(" + value + ")";
        }
    }

    public static final class Failure extends Result {

        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }

        @Override
        public String toString() {
            return "Failure(" + error + ")";
        }
    }
}
