/*
 * Contract for objects that expose a name string and a byte array of extras.
 */
package unnamed;

public interface NamedWithExtras {
    String getName();

    byte[] getExtras();
}
