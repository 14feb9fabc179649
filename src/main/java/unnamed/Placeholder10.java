package unnamed;

/**
 * Empty placeholder class.
 */
public final class
Placeholder10 {
}
