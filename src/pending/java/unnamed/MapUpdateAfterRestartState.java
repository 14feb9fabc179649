package unnamed;

public final class MapUpdateAfterRestartState implements BooleanSource {
    public final PublishSubject2<Boolean> mapUpdateEnabled;

    public MapUpdateAfterRestartState(
            final Cleanable mapUpdateAfterRestartSetting,
            final MapsStatusController downloadMapsInitUseCase
    ) {
        Preconditions6.checkNotNullParameter(mapUpdateAfterRestartSetting, "mapUpdateAfterRestartSetting");
        Preconditions6.checkNotNullParameter(downloadMapsInitUseCase, "downloadMapsInitUseCase");
        PublishSubject2<Boolean> subject = PublishSubject2.createDefault(Boolean.FALSE);
        Preconditions6.checkNotNullExpressionValue(subject, "createDefault(...)");
        this.mapUpdateEnabled = subject;
        this.mapUpdateEnabled.onNext(mapUpdateAfterRestartSetting.isAvailable());
        downloadMapsInitUseCase.refreshStatus();
    }

    @Override
    public Observable<Boolean> enabledFlow() {
        Observable<Boolean> observable = this.mapUpdateEnabled.hide();
        Preconditions6.checkNotNullExpressionValue(observable, "hide(...)");
        return observable;
    }
}
