package unnamed;

public final class FlowUtils {

  public static final <T> void emitIfChanged(ValueSubject<T> subject, T value) {
    Preconditions.checkNotNull(subject, "<this>");
    Preconditions.checkNotNull(value, "value");
    // Emits only when the value differs, so repeated equal values produce no emission.
    if (!Preconditions.areEqual(subject.getValue(), value)) subject.onNext(value);
  }
}
