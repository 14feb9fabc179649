/*
 * Single-method interface that maps a ProviderInput to a boxed Float.
 */
package unnamed;

public interface ValueProvider5 {
    Float provide(ProviderInput param);
}
