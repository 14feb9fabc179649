/*
 * Exposes whether map updating after restart is enabled, as an RxJava stream. The constructor
 * seeds a BehaviorSubject with false, at once replaces that with the setting's isAvailable()
 * result, and then asks the maps status controller to refresh its status.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class MapUpdateAfterRestartState implements BooleanSource {
    public final BehaviorSubject<Boolean> mapUpdateEnabled;

    public MapUpdateAfterRestartState(
            final Cleanable mapUpdateAfterRestartSetting,
            final MapsStatusController downloadMapsInitUseCase
    ) {
        Intrinsics.checkNotNullParameter(mapUpdateAfterRestartSetting, "mapUpdateAfterRestartSetting");
        Intrinsics.checkNotNullParameter(downloadMapsInitUseCase, "downloadMapsInitUseCase");
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
        this.mapUpdateEnabled = subject;
        this.mapUpdateEnabled.onNext(mapUpdateAfterRestartSetting.isAvailable());
        downloadMapsInitUseCase.refreshStatus();
    }

    @Override
    public Observable<Boolean> enabledFlow() {
        // hide() gives a read-only view. Subscribers get the latest value when they subscribe but
        // cannot push new ones.
        Observable<Boolean> observable = this.mapUpdateEnabled.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
        return observable;
    }
}
