/*
 * Dagger Android injector for OperatorLicenseManagementActivity, with an abstract builder that
 * Dagger implements to create it.
 */
package unnamed;

import dagger.android.AndroidInjector;
import pl.galnovex.common.settings.buyupdate.operatorLicenseManagment.OperatorLicenseManagementActivity;

public interface OperatorLicenseManagementInjector extends AndroidInjector<OperatorLicenseManagementActivity> {

  abstract class Builder extends AndroidInjector.Builder<OperatorLicenseManagementActivity> {

  }
}
