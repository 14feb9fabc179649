/*
 * Pushes a value into a BehaviorSubject only when it differs, by equals, from the current value;
 * both arguments must be non-null.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public final class FlowUtils {

  public static final <T> void emitIfChanged(BehaviorSubject<T> subject, T value) {
    Intrinsics.checkNotNull(subject, "<this>");
    Intrinsics.checkNotNull(value, "value");
    if (!Intrinsics.areEqual(subject.getValue(), value)) subject.onNext(value);
  }
}
