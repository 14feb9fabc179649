/*
 * Declares a contract to report readiness and read a float at an offset.
 */
package unnamed;

public interface ValueProvider3 {
    boolean isReady();
    float readFloat(int offset);
}
