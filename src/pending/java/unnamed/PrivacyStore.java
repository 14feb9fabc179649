package unnamed;

import io.reactivex.Observable;

public class PrivacyStore {
  /**
   * Starts as FALSE before any consent is set.
   */
  public final PublishSubject2<Boolean> consentSubject;
  public final PublishSubject2<SettingsState> settingsSubject;

  public final PublishSubject2<ConfigState> configSubject;

  /**
   * Set only at construction here; later updates do not touch it.
   */
  public long lastUpdatedMillis;

  public PrivacyStore() {
    this.consentSubject = PublishSubject2.createDefault(Boolean.FALSE);
    this.settingsSubject = PublishSubject2.create();
    this.configSubject = PublishSubject2.create();
    lastUpdatedMillis = System.currentTimeMillis();
  }

  public void setConsent(boolean consent) {
    // Emits only when the value actually changes, so setting the same consent twice notifies
    // subscribers once.
    if (!ObjectEquality.equalsNullSafe(this.consentSubject.getValue(), consent)) {
      this.consentSubject.onNext(consent);
    }
  }

  public Observable<Boolean> consentObservable() {
    return this.consentSubject.asObservable();
  }

  public Observable<SettingsState> settingsObservable() {
    return this.settingsSubject.asObservable();
  }

  public Observable<ConfigState> configObservable() {
    return this.configSubject.asObservable();
  }
}
