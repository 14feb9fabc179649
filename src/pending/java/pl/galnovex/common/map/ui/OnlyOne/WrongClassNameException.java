package pl.galnovex.common.map.ui.OnlyOne;

import unnamed.ParameterChecks;

/**
 * Thrown with a required message; a null message is rejected before the superclass receives it.
 */
public final class WrongClassNameException extends Exception {
    public WrongClassNameException(String message) {
        ParameterChecks.checkNotNull(message, "message");
        super(message);
    }
}
