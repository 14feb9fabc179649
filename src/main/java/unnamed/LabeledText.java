package unnamed;

/**
 * Pairs a primary and a secondary string. Nothing here sets a rule for null or empty values.
 */
public interface LabeledText {

    String getPrimaryText();

    String getSecondaryText();
}
