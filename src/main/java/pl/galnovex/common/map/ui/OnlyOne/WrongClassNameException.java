package pl.galnovex.common.map.ui.OnlyOne;

import kotlin.jvm.internal.Intrinsics;


/**
 * Thrown with a required message; a null message is rejected right after the superclass receives it.
 */
public final class WrongClassNameException extends Exception {
    public WrongClassNameException(String message) {
        super(message);
        Intrinsics.checkNotNull(message, "message");
    }
}
