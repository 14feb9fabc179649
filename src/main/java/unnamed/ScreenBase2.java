/*
 * Subclass of FallbackStub that adds no members or overrides.
 */
package unnamed;

public class ScreenBase2 extends FallbackStub {
}
