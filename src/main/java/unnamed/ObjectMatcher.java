package unnamed;

/**
 * Interface used to test whether an object matches.
 */
public interface ObjectMatcher {
    /**
     * Tests this matcher on the specified object.
     *
     * @param savedState the object used to test the matcher.
     *
     * @return true if the matcher yields true for the object; false
     *         otherwise.
     */
    boolean test(Object savedState);
}
