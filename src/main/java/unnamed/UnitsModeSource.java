/*
 * Exposes the units mode as an RxJava Observable and accepts a new mode to set.
 */
package unnamed;

import io.reactivex.Observable;

import pl.galnovex.common.jni.UnitsMode;

public interface UnitsModeSource {

  Observable<UnitsMode> getUnitsMode();

  void setUnitsMode(UnitsMode mode);
}
