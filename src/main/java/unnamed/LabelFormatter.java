/*
 * Static helpers on an int: identity returns it unchanged, and label adds a prefix, so label(7)
 * gives "Input-7".
 */
package unnamed;

public final class LabelFormatter {
    public static int identity(int input) {
        return input;
    }

    public static String label(int input) {
        StringBuilder sb = new StringBuilder();
        sb.append("Input-");
        sb.append(input);
        String string = sb.toString();
        return string;
    }
}
