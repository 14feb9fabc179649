package unnamed;

/**
 * Decides direction for the length characters of content from start.
 */
public interface TextDirectionChecker {

    /**
     * @return true if RTL, false if LTR
     */
    boolean isRtl(CharSequence content, int start, int length);
}
