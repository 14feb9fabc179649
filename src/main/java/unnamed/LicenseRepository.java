package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the current licence list request and publishes every change to observers.
 */
public final class LicenseRepository implements ValueStore2 {

   public final BehaviorSubject<LicenseListEntity> licenseSubject;

   public LicenseRepository() {
      // Starts from a default LicenseListEntity so a value exists before the first setValue call.
      BehaviorSubject<LicenseListEntity> createDefault = BehaviorSubject.createDefault(new LicenseListEntity(false, null));
      Intrinsics.checkExpressionValueIsNotNull(createDefault, "createDefault(...)");
      this.licenseSubject = createDefault;
   }

   @Override
   public Observable<LicenseListEntity> observe() {
      BehaviorSubject<LicenseListEntity> publishSubject2 = this.licenseSubject;

      Observable<LicenseListEntity> hide = publishSubject2.hide();
      Intrinsics.checkExpressionValueIsNotNull(hide, "hide(...)");
      return hide;
   }

   @Override
   public LicenseListEntity getValue() {
      LicenseListEntity value = this.licenseSubject.getValue();
      // A null current value fails here rather than reaching callers.
      Intrinsics.checkNotNull(value);
      return value;
   }

   @Override
   public void setValue(LicenseListEntity item) {
      Intrinsics.checkParameterIsNotNull(item, "licenseListEntity");
      this.licenseSubject.onNext(item);
   }
}
