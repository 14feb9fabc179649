/*
 * Final class with no members, holding no state or behavior.
 */
package unnamed;

public final class EmptyPlaceholderOne {
}
