package unnamed;

/**
 * The same leveled logger as Logger5, under the name its callers use.
 */
public interface Logger4 extends Logger5 {
}
