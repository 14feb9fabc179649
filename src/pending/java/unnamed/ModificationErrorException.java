/*
 * Error response carrying a fixed type string for an invalid-modification credential error. Its
 * Companion has no members.
 */
package unnamed;

public final class ModificationErrorException extends ErrorResponse {
    public static final Companion Companion = new Companion();

    public ModificationErrorException() {
        super("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR");
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
