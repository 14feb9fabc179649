/*
 * Event whose source must be an EventOrigin; EventObject rejects a null source.
 */
package unnamed;

import java.util.EventObject;

public class OriginEvent extends EventObject {
    public OriginEvent(final EventOrigin source) {
        super(source);
    }
}
