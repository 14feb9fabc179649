package unnamed;

/**
 * A single-method contract that reports whether something is enabled.
 */
public interface Toggleable
{
    boolean isEnabled();
}
