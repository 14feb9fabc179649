package unnamed;

/**
 * A final class with no members and no behaviour.
 */
public final class UtilityHolder {}
