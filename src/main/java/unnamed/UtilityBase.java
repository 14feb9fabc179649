package unnamed;

/**
 * Base of the classes that only hold static helpers.
 */
public abstract class UtilityBase {
}
