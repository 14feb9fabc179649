/*
 * Thin wrapper that holds a MapDownloadManager, required non-null at construction, and forwards
 * refreshStatus to its loadStatusesIfIdle.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Triggers a refresh of map statuses.
 */
public final class MapsStatusController {

    public final MapDownloadManager mapsStatusRepository;

    public MapsStatusController(MapDownloadManager mapsStatusRepository) {
        super();
        Intrinsics.checkNotNullParameter(mapsStatusRepository, "mapsStatusRepository");
        this.mapsStatusRepository = mapsStatusRepository;
    }

    public final void refreshStatus() {
        mapsStatusRepository.loadStatusesIfIdle();
    }
}
