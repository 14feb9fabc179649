package unnamed;

/**
 * The contact values a suggestion row can show.
 */
public enum ContactField {
    NAME, NUMBER_PRETTY
}
