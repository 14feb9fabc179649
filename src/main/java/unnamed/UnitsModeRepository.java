/*
 * Keeps the current units mode in a BehaviorSubject seeded from SingletonBase's createMode, so
 * every subscriber receives a value at once. setUnitsMode pushes a new mode to all current
 * subscribers.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

import pl.galnovex.common.jni.UnitsMode;

public final class UnitsModeRepository implements UnitsModeSource {
  public final BehaviorSubject<UnitsMode> unitsModeSubject;

  public UnitsModeRepository() {
    BehaviorSubject<UnitsMode> subject = BehaviorSubject.createDefault(SingletonBase.getInstance().createMode());
    Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
    this.unitsModeSubject = subject;
  }

  @Override
  public Observable<UnitsMode> getUnitsMode() {
    // hide() stops callers from casting the stream back and emitting into it.
    Observable<UnitsMode> stream = this.unitsModeSubject.hide();
    Intrinsics.checkNotNullExpressionValue(stream, "hide(...)");
    return stream;
  }

  @Override
  public void setUnitsMode(UnitsMode unitsMode) {
    Intrinsics.checkNotNullParameter(unitsMode, "unitsMode");
    this.unitsModeSubject.onNext(unitsMode);
  }
}
