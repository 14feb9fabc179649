/*
 * Two precision levels; allValues builds a new array on each call.
 */
package unnamed;

public enum Precision {
    reduced,
    precise;

    Precision() {
    }

    public static Precision[] allValues() {
        return new Precision[]{reduced, precise};
    }
}
