package unnamed;

import pl.galnovex.common.jni.UnitsMode;

public interface UnitsModeSource {

  ValueStream<UnitsMode> getUnitsMode();

  void setUnitsMode(UnitsMode mode);
}
