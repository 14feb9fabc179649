package unnamed;

import io.reactivex.Observable;

import pl.galnovex.common.jni.UnitsMode;

public final class UnitsModeRepository implements UnitsModeSource {
  public final PublishSubject2<UnitsMode> unitsModeSubject;

  public UnitsModeRepository() {
    // Starts with the default units mode as the initial value.
    PublishSubject2<UnitsMode> subject = PublishSubject2.createDefault(SingletonBase.getInstance().getDefaultUnitsMode());
    Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
    this.unitsModeSubject = subject;
  }

  @Override
  public Observable<UnitsMode> getUnitsMode() {
    // hide() exposes the subject as a read-only stream.
    Observable<UnitsMode> stream = this.unitsModeSubject.hide();
    Intrinsics.checkNotNullExpressionValue(stream, "hide(...)");
    return stream;
  }

  @Override
  public void setUnitsMode(UnitsMode unitsMode) {
    Intrinsics.checkNotNullParameter(unitsMode, "unitsMode");
    // Null is rejected before emitting.
    this.unitsModeSubject.onNext(unitsMode);
  }
}
