/*
 * Coordinates showing a detour: start releases the presenter, queues a GUI task on EventBus2 and
 * records the analytics event. The queued task resets the presenter and arms the second detour
 * step only when it is ready, then asks AutoMapaWrapper whether detour blocks exist and pauses or
 * stops the presenter accordingly.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDetourUseCase {

    public final ItemPresenter detourRepository;
    public final AutoMapaWrapper autoMapaWrapper;
    public final AnalyticsWrapper analyticsWrapper;

    /**
     * Each dependency is null-checked before it is stored, so a missing one fails at construction
     * instead of inside the queued task.
     */
    public ShowDetourUseCase(ItemPresenter detourRepository,
                             AutoMapaWrapper autoMapaWrapper,
                             AnalyticsWrapper analyticsWrapper) {
        Intrinsics.checkNotNull(detourRepository, "detourRepository");
        Intrinsics.checkNotNull(autoMapaWrapper, "autoMapaWrapper");
        Intrinsics.checkNotNull(analyticsWrapper, "analyticsWrapper");
        this.detourRepository = detourRepository;
        this.autoMapaWrapper = autoMapaWrapper;
        this.analyticsWrapper = analyticsWrapper;
    }

    /**
     * Order: release the repository, then queue the detour check, then record the event;
     * loadDetours only hands work to EventBus2.
     */
    public final void start() {
        this.detourRepository.release();
        this.loadDetours();
        this.analyticsWrapper.onShowDetour();
    }

    public final void loadDetours() {
        EventBus2.getInstance().execute(new AbstractNativeTask() {
            @Override
            public EventBus2.ExecutorType getExecutorType() {
                // The GUI executor type tells EventBus2 where runInNativeThread should run.
                return EventBus2.ExecutorType.GUI;
            }

            @Override
            public void runInNativeThread() {
                // The reset and setCanMakeDetourStep2 happen only for a ready presenter; the block
                // check below runs in both cases.
                if (ShowDetourUseCase.this.detourRepository.isReady()) {
                    ShowDetourUseCase.this.detourRepository.reset();
                    ShowDetourUseCase.this.autoMapaWrapper.setCanMakeDetourStep2();
                }

                boolean proposedDetour = ShowDetourUseCase.this.autoMapaWrapper.detourBlocksExist();
                ShowDetourUseCase.this.applyDetourState(proposedDetour);
            }
        });
    }

    /**
     * True, meaning detour blocks exist, pauses the presenter; false stops it.
     */
    public final void applyDetourState(boolean proposedDetour) {
        if (proposedDetour) {
            this.detourRepository.pause();
        } else {
            this.detourRepository.stop();
        }
    }
}
