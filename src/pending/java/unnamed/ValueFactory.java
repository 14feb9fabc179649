/*
 * Gets a ValueProvider for the given LocationData from ComponentFactory5 and fails via Dagger's
 * provides check on null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ValueFactory implements ObjectProvider<ValueProvider> {
  public static ValueProvider create(LocationData module) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfLocationData(module));
  }
}
