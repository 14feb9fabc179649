/*
 * Abstract ActionTask base that also marks its subclasses as Java-serializable.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableTask extends ActionTask implements Serializable {
}
