package unnamed;

public final class DownloadMapsInitUseCaseProvider implements Provider2<DownloadMapsInitUseCase> {
    /**
     * Static factory; the AppHelper use case goes through Wrappers.wrap.
     */
    public static DownloadMapsInitUseCase provide(MapDownloadManager mapDownloadManager) {
        return Wrappers.wrap(AppHelper.createDownloadMapsInitUseCase(mapDownloadManager));
    }
}
