/*
 * Immutable pair of a label string and a value string.
 */
package unnamed;

public class LabelValuePair
{
    public final String label;
    public final String value;

    public LabelValuePair(String label, String value) {
        this.label = label;
        this.value = value;

    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        // e.g. label "Speed" and value "50" give "Speed: 50"; a null field prints as "null".
        return label + ": " + value;
    }
}
