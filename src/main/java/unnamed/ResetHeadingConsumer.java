/*
 * Consumer singleton whose accept casts its argument to Void and clears the map rotation. The
 * value itself is never used.
 */
package unnamed;

import pl.galnovex.common.util.lambda.Consumer;

public final class ResetHeadingConsumer<A> implements Consumer {

    public static final ResetHeadingConsumer INSTANCE = new ResetHeadingConsumer<>();

    @Override
    public void accept(Object arg) {
        resetHeading((Void) arg);
    }

    public final void resetHeading(Void it) {
        MapContainer.getMapSettings().clearRotation();
    }
}
