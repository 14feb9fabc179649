/*
 * Contract for formatting a long two ways: a display form and a short form.
 */
package unnamed;

public interface LongToStringConverter {
    String toDisplayString(long value);

    String toShortString(long value);
}
