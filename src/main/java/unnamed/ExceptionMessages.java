/*
 * Appends an exception's message to the given builder and returns its whole text.
 */
package unnamed;

public final class ExceptionMessages {
    public static String appendExceptionMessage(Exception e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }
}
