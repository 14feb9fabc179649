/*
 * Static factory whose none() returns null as a Source.
 */
package unnamed;

public final class NullSource {

    public static final Source none() {
        return null;
    }

}
