/*
 * Holds the latest float and string in two BehaviorSubjects, so a new subscriber first receives
 * the current value. The observe methods hand out hidden, read-only views of those subjects.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

public class Request3 {
  public final BehaviorSubject<String> stringSubject = BehaviorSubject.create();
  public final BehaviorSubject<Float> floatSubject = BehaviorSubject.create();

  public Observable<Float> observeFloat() {
    return floatSubject.hide();
  }

  public Observable<String> observeString() {
    return stringSubject.hide();
  }

  /**
   * Each value is emitted only when it differs from its subject's current value, so repeating an
   * update with the same pair emits nothing.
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
