/*
 * Appends a short identity summary of any object (its simple class name, an opening brace and its
 * identity hash in hex), or the text null.
 */
package unnamed;

public class ObjectDescriber {
    public static void appendObjectSummary(Object object, StringBuilder builder) {
        if (object == null) {
            builder.append("null");
            return;
        }
        String simpleName = object.getClass().getSimpleName();
        if (simpleName.length() <= 0) {
            // Anonymous classes have no simple name; fall back to the part after the last '.'
            simpleName = object.getClass().getName();
            // 46 is the char code of '.'; if no dot is found (-1) or it sits at index 0, the full
            // name is kept.
            int lastIndexOf = simpleName.lastIndexOf(46);
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1);
            }
        }
        builder.append(simpleName);
        builder.append('{');
        // identityHashCode ignores any overridden hashCode, so the summary reflects object
        // identity only.
        builder.append(Integer.toHexString(System.identityHashCode(object)));
    }
}
