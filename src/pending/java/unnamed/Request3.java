package unnamed;

import io.reactivex.Observable;

public class Request3 {
  public final PublishSubject2<String> stringSubject = PublishSubject2.create();
  public final PublishSubject2<Float> floatSubject = PublishSubject2.create();

  public Observable<Float> observeFloat() {
    return floatSubject.asStream();
  }

  public Observable<String> observeString() {
    return stringSubject.asStream();
  }

  /**
   * Each subject emits only when the new value differs from its current value. The two checks are
   * independent, so one stream can emit without the other.
   */
  public void update(float floatValue, String stringValue) {
    if (!ObjectEquality.equalsNullSafe(floatSubject.getValue(), floatValue)) {
      floatSubject.onNext(floatValue);
    }
    if (!ObjectEquality.equalsNullSafe(stringSubject.getValue(), stringValue)) {
      stringSubject.onNext(stringValue);
    }
  }
}
