package unnamed;

/**
 * Appends an int to the caller's builder, which keeps the value, then logs the builder's whole
 * text as a warning under the tag.
 */
public final class BuilderHelper {
    public static void appendIndexed(StringBuilder sb, int value, String tag) {
        sb.append(value);
        String finalLogInfo = sb.toString();
        DelegatingLog.logWarning(tag, finalLogInfo);
    }
}
