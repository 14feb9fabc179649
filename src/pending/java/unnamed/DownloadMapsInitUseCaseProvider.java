package unnamed;

import dagger.internal.Preconditions;

public final class DownloadMapsInitUseCaseProvider implements Provider2<DownloadMapsInitUseCase> {
    /**
     * Static factory; the AppHelper use case goes through Preconditions.checkNotNullFromProvides.
     */
    public static DownloadMapsInitUseCase provide(MapDownloadManager mapDownloadManager) {
        return Preconditions.checkNotNullFromProvides(AppHelper.createDownloadMapsInitUseCase(mapDownloadManager));
    }
}
