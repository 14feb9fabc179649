/*
 * Holds three RxJava BehaviorSubjects and exposes each one read-only through hide(), so
 * subscribers can observe values but cannot push them. Consent starts as false, so a new
 * subscriber gets a value at once; the settings and config subjects start empty and emit only
 * after something calls onNext on the public fields. setConsent writes to the consent subject only
 * when the value changes.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import pl.galnovex.common.map.navigation.model.Metrics;
import pl.galnovex.common.map.navigation.model.RecalculationResult;

import io.reactivex.Observable;

public class PrivacyStore {
  /**
   * Public and final, so outside code can emit on it directly and skip the change check in
   * setConsent.
   */
  public final BehaviorSubject<Boolean> consentSubject;
  public final BehaviorSubject<Metrics> settingsSubject;

  public final BehaviorSubject<RecalculationResult> configSubject;

  public long lastUpdatedMillis;

  public PrivacyStore() {
    this.consentSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    this.settingsSubject = BehaviorSubject.create();
    this.configSubject = BehaviorSubject.create();
    // Set once here; nothing in this class updates it later.
    lastUpdatedMillis = System.currentTimeMillis();
  }

  public void setConsent(boolean consent) {
    // Emits only on a real change: with the current value false, setConsent(false) emits nothing
    // and setConsent(true) emits true once.
    if (!ObjectEquality.equalsNullSafe(this.consentSubject.getValue(), consent)) {
      this.consentSubject.onNext(consent);
    }
  }

  public Observable<Boolean> consentObservable() {
    return this.consentSubject.hide();
  }

  public Observable<Metrics> settingsObservable() {
    return this.settingsSubject.hide();
  }

  public Observable<RecalculationResult> configObservable() {
    return this.configSubject.hide();
  }
}
