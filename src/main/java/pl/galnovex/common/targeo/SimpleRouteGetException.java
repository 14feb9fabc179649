/*
 * Checked exception for route retrieval failures that carries a numeric error code beside its
 * message.
 */
package pl.galnovex.common.targeo;

public class SimpleRouteGetException extends Exception {
    /**
     * Kod błędu
     */
    public int errorCode;

    public SimpleRouteGetException(final String message, final int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
