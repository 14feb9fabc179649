/*
 * Contract for an item that reports a name and whether it is supported.
 */
package unnamed;

public interface FeatureSupport {

    String getName();


    boolean isSupported();
}
