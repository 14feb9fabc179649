/*
 * Empty class with only its implicit default constructor.
 */
package unnamed;

public class FallbackStub {
}
