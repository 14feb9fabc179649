package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the current license Item and publishes every change to observers.
 */
public final class LicenseRepository implements ValueStore2 {

   public final BehaviorSubject<Item> licenseSubject;

   public LicenseRepository() {
      // Starts from a default Item so a value exists before the first setValue call.
      BehaviorSubject<Item> createDefault = BehaviorSubject.createDefault(new Item(false, null, 3, null));
      Intrinsics.checkExpressionValueIsNotNull(createDefault, "createDefault(...)");
      this.licenseSubject = createDefault;
   }

   @Override
   public Observable<Item> observe() {
      BehaviorSubject<Item> publishSubject2 = this.licenseSubject;

      Observable<Item> hide = publishSubject2.hide();
      Intrinsics.checkExpressionValueIsNotNull(hide, "hide(...)");
      return hide;
   }

   @Override
   public Item getValue() {
      Item value = this.licenseSubject.getValue();
      // A null current value fails here rather than reaching callers.
      Intrinsics.checkNotNull(value);
      return value;
   }

   @Override
   public void setValue(Item item) {
      Intrinsics.checkParameterIsNotNull(item, "licenseListEntity");
      this.licenseSubject.onNext(item);
   }
}
