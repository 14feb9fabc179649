/*
 * Supplies the address-search contract from FeatureFactory, rejecting a null result through
 * Dagger's provides check.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AddressSearchFactory implements ObjectProvider<ImageSourceContract> {
   public static ImageSourceContract create() {
      return Preconditions.checkNotNullFromProvides(FeatureFactory.getAmAddressSearch());
   }
}
