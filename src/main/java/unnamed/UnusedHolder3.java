/*
 * Final class declaring no fields or methods; it carries no state.
 */
package unnamed;

public final class UnusedHolder3 {
}
