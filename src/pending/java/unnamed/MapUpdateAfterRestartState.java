package unnamed;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class MapUpdateAfterRestartState implements BooleanSource {
    public final PublishSubject2<Boolean> mapUpdateEnabled;

    public MapUpdateAfterRestartState(
            final Cleanable mapUpdateAfterRestartSetting,
            final MapsStatusController downloadMapsInitUseCase
    ) {
        Intrinsics.checkNotNullParameter(mapUpdateAfterRestartSetting, "mapUpdateAfterRestartSetting");
        Intrinsics.checkNotNullParameter(downloadMapsInitUseCase, "downloadMapsInitUseCase");
        PublishSubject2<Boolean> subject = PublishSubject2.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
        this.mapUpdateEnabled = subject;
        this.mapUpdateEnabled.onNext(mapUpdateAfterRestartSetting.isAvailable());
        downloadMapsInitUseCase.refreshStatus();
    }

    @Override
    public Observable<Boolean> enabledFlow() {
        Observable<Boolean> observable = this.mapUpdateEnabled.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
        return observable;
    }
}
