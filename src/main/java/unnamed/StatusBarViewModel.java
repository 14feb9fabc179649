/*
 * Exposes whether the tablet status bar option is enabled as an Rx stream, backed by a boolean
 * preference whose default depends on radio detection. A BehaviorSubject holds the latest enabled
 * value. It is refreshed on every radio-detection emission and whenever a BaseEntry item is added,
 * and getEnabledStream seeds it on first use.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.DisplayUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class StatusBarViewModel extends BooleanPreference {
  /**
   * Keeps the last pushed value, so a new subscriber receives it at once.
   */
  public final BehaviorSubject<Boolean> enabledSubject;

  public StatusBarViewModel(PreferenceStore4 sharedPreferences,
      ResourceAccessor resourceProvider) {
    super(sharedPreferences, resourceProvider);
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
    this.enabledSubject = BehaviorSubject.create();
    Observable radioStream = Radio2DinState.detector.getRadio2DinObservable();
    final StatusBarViewModel statusBarViewModel = this;
    // The emitted radio value is ignored. Each emission just re-reads isEnabled and pushes the
    // result.
    radioStream.subscribe(o -> { invokeAction( b -> { return emitEnabled(statusBarViewModel, (Boolean) b); }
      , o); });
  }

  public static final Unit emitEnabled(StatusBarViewModel statusBarViewModel, Boolean hacCard) {
    statusBarViewModel.enabledSubject.onNext(statusBarViewModel.isEnabled());
    return Unit.INSTANCE;
  }

  public final boolean isStatusBarHidden() {
    // A non-tablet always reports hidden. On a tablet the result follows the stored preference
    // value.
    return !DisplayUtils.isTablet() || !readBoolean();
  }

  @Override
  public String getKey2() {
    String string = resources.getString(R.string.settings_status_bar_key);
    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
    return string;
  }

  @Override
  public void addItem(NamedItem2 item) {
    Intrinsics.checkNotNullParameter(item, "item");
    super.addItem(item);
    if (item instanceof BaseEntry) {
      enabledSubject.onNext(isEnabled());
    }
  }

  public final Observable<Boolean> getEnabledStream() {
    if (!enabledSubject.hasValue()) {
      enabledSubject.onNext(isEnabled());
    }

    // Equal values pushed in a row, such as a refresh that finds no change, reach subscribers only
    // once.
    Observable<Boolean> distinctUntilChanged = enabledSubject.distinctUntilChanged();
    Intrinsics.checkNotNullExpressionValue(distinctUntilChanged, "distinctUntilChanged(...)");
    return distinctUntilChanged;
  }

  public final boolean isEnabled() {
    // Example: a tablet with the preference stored as false gives true, and any non-tablet gives
    // false.
    return DisplayUtils.isTablet() && !readBoolean();
  }

  @Override
  public String getFallbackKey() {
    // The default is the inverse of detector.isRadio2DinDetected(), returned as "true" or "false".
    return String.valueOf(!Radio2DinState.detector.isRadio2DinDetected());
  }

  public static final void invokeAction(Function1 function1, Object p0) {
    function1.invoke(p0);
  }
}
