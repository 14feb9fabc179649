/*
 * Appends two strings to the given builder, which changes it, and returns the builder's full
 * contents.
 */
package unnamed;

public final class Strings2 {
    public static String concat(StringBuilder $this$concat, String s2, String s3) {
        $this$concat.append(s2);
        $this$concat.append(s3);
        String result = $this$concat.toString();
        return result;

    }
}
