/*
 * Dagger-Android injector for AddressListSelectionActivity, with the abstract Builder subclass
 * that builds it.
 */
package unnamed;

import dagger.android.AndroidInjector;

import pl.galnovex.common.address.activity.AddressListSelectionActivity;

public interface AddressListSelectionInjector extends AndroidInjector<AddressListSelectionActivity> {

  abstract class Builder extends AndroidInjector.Builder<AddressListSelectionActivity> {
  }
}
