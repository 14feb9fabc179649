/*
 * Base for values that carry a long timestamp field.
 */
package unnamed;

public abstract class TimedValue {

    public long timestamp;
}
