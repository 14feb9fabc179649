/*
 * Provides a LimitsFuel built by ViewModelFactories2 from the three arguments, throwing if the
 * factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class LimitsFuelConverter implements ObjectProvider<LimitsFuel> {
  public static LimitsFuel convert(LifecycleOwner param, CitySpeedItem param2, ThemeViewModel param3) {

    return Preconditions.checkNotNullFromProvides(ViewModelFactories2.createLimitsFuel(param, param2, param3));
  }
}
