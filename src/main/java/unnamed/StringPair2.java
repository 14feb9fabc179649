/*
 * Holds two fixed strings; toString joins them with a comma and a space and prints a null field as
 * "null".
 */
package unnamed;

public final class StringPair2 {

    public final String first;

    public final String second;

    public StringPair2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "" + first + ", " + second;
    }
}
