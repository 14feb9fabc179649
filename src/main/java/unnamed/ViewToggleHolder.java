/*
 * Holds four Boolean BehaviorSubjects, for refresh, click, dismiss and state, each starting at
 * false. Callers drive them through the action methods and observe them through read-only hide()
 * views. Because a BehaviorSubject replays its latest value, a new subscriber immediately gets the
 * current value of each flag.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;

public final class ViewToggleHolder {

  public final BehaviorSubject<Boolean> refreshSubject;
  public final BehaviorSubject<Boolean> clickSubject;
  public final BehaviorSubject<Boolean> dismissSubject;
  public final BehaviorSubject<Boolean> stateSubject;

  public ViewToggleHolder() {
    BehaviorSubject<Boolean> clickDefault = BehaviorSubject.createDefault(false);
    Intrinsics.checkNotNullExpressionValue(clickDefault, "createDefault(...)");
    this.clickSubject = clickDefault;
    BehaviorSubject<Boolean> dismissDefault = BehaviorSubject.createDefault(false);
    Intrinsics.checkNotNullExpressionValue(dismissDefault, "createDefault(...)");
    this.dismissSubject = dismissDefault;
    BehaviorSubject<Boolean> refreshDefault = BehaviorSubject.createDefault(false);
    Intrinsics.checkNotNullExpressionValue(refreshDefault, "createDefault(...)");
    this.refreshSubject = refreshDefault;
    BehaviorSubject<Boolean> stateDefault = BehaviorSubject.createDefault(false);
    Intrinsics.checkNotNullExpressionValue(stateDefault, "createDefault(...)");
    this.stateSubject = stateDefault;
  }

  /**
   * hide() exposes the stream without letting subscribers call onNext on the subject.
   */
  public final Observable<Boolean> refreshObservable() {
    Observable<Boolean> hide = this.refreshSubject.hide();
    Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");
    return hide;
  }

  public final Observable<Boolean> clickObservable() {
    Observable<Boolean> hide = this.clickSubject.hide();
    Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");
    return hide;
  }

  public final void resetState() {
    this.stateSubject.onNext(false);
  }

  public final boolean isStateEnabled() {
    // Compares with true, so a null current value reads as disabled.
    return Intrinsics.areEqual(this.stateSubject.getValue(), true);
  }

  /**
   * Emits true then false. Current subscribers see a pulse, while anyone subscribing afterwards
   * gets only false, which stops a late subscriber from refreshing again.
   */
  public final void pulseRefresh() {
    this.refreshSubject.onNext(true);
    this.refreshSubject.onNext(false);
  }

  public final Observable<Boolean> stateObservable() {
    Observable<Boolean> hide = this.stateSubject.hide();
    Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");
    return hide;
  }

  public final Observable<Boolean> dismissObservable() {
    Observable<Boolean> hide = this.dismissSubject.hide();
    Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");
    return hide;
  }

  /**
   * Sets only the dismiss flag; the state flag keeps its value until resetState or show is called.
   */
  public final void dismiss() {
    this.dismissSubject.onNext(true);
  }

  /**
   * The same true-then-false pulse as pulseRefresh, so a click is never replayed to later
   * subscribers.
   */
  public final void triggerClick() {
    this.clickSubject.onNext(true);
    this.clickSubject.onNext(false);
  }

  /**
   * Clears dismiss before setting state to true, so observers of both flags never see a shown,
   * dismissed combination after this call.
   */
  public final void show() {
    this.dismissSubject.onNext(false);
    this.stateSubject.onNext(true);
  }
}
