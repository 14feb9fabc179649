/*
 * Publishes whether the status bar should be visible through a BehaviorSubject driven by the
 * status bar setting. Phones start visible. Tablets start with no value, so subscribers receive
 * nothing until refresh or cancel emits. refresh hides the bar when the setting says hidden and
 * restores it only if it was hidden before. cancel shows the bar unless neither the setting nor
 * the subject has it hidden.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import pl.galnovex.common.util.DisplayUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;

public final class StatusBarVisibilityController implements LoadCallbacks {
    public final StatusBarViewModel statusBarSetting;
    public final BehaviorSubject<Boolean> visibilitySubject;

    public StatusBarVisibilityController(StatusBarViewModel statusBarSettingUseCase) {
        Intrinsics.checkNotNullParameter(statusBarSettingUseCase, "statusBarSettingUseCase");
        this.statusBarSetting = statusBarSettingUseCase;
        BehaviorSubject subject;
        if (DisplayUtils.isTablet()) {
            subject = BehaviorSubject.create();
        } else {
            subject = BehaviorSubject.createDefault(true);
        }

        Intrinsics.checkNotNull(subject);
        this.visibilitySubject = subject;
    }

    @Override
    public void refresh() {
        if (this.statusBarSetting.isStatusBarHidden()) {
            this.visibilitySubject.onNext(false);
        } else if (Intrinsics.areEqual(this.visibilitySubject.getValue(), false)) {
            this.visibilitySubject.onNext(true);
        }

    }

    @Override
    public Observable<Boolean> observeEnabled() {
        Observable<Boolean> observable = this.visibilitySubject.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
        return observable;
    }

    @Override
    public void setResult(Function0<Unit> andTheCanObserve) {
        Intrinsics.checkNotNullParameter(andTheCanObserve, "andTheCanObserve");
        // Invokes the callback immediately on the calling thread.
        andTheCanObserve.invoke();
    }

    @Override
    public void cancel() {
        // Returns early when the setting is not hidden and the last value is true or absent;
        // otherwise emits true, even while the setting still says hidden.
        if (!this.statusBarSetting.isStatusBarHidden() && !Intrinsics.areEqual(this.visibilitySubject.getValue(), false)) {
            return;
        }

        this.visibilitySubject.onNext(true);
    }
}
