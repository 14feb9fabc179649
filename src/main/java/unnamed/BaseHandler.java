/*
 * Abstract base with no state; the marker constructor only delegates to the no-argument
 * constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseHandler {
    public BaseHandler(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public BaseHandler() {
    }
}
