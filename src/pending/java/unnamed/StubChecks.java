/*
 * Both checks throw a NullPointerException on every call instead of returning a result.
 */
package unnamed;

public class StubChecks {
    public static boolean isStubbed(StubbedComponent component) {
        throw null;
    }

    public static boolean isStubbedFor(StubbedComponent component) {
        throw null;
    }
}
