package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DetourAnalyticsTracker {
    public final AnalyticsWrapper analyticsWrapper;
    public final ItemPresenter detourRepository;

    public DetourAnalyticsTracker(ItemPresenter detourRepository, AnalyticsWrapper analyticsWrapper) {
        Intrinsics.checkNotNull(detourRepository, "detourRepository");
        Intrinsics.checkNotNull(analyticsWrapper, "analyticsWrapper");
        this.detourRepository = detourRepository;
        this.analyticsWrapper = analyticsWrapper;
    }

    public final void resetDetour() {
        // The repository is closed before the detour removal is reported; both are null-checked in the
        // constructor.
        this.detourRepository.close();
        this.analyticsWrapper.onRemoveDetours();
    }
}
