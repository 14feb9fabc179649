/*
 * Abstract Payload sender that may throw IOException, with one shared volatile instance.
 */
package unnamed;

import java.io.IOException;

public abstract class Dispatcher {
    public static volatile Dispatcher instance;

    public abstract void dispatch(Payload payload) throws IOException;
}
