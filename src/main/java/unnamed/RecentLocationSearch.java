package unnamed;

import pl.galnovex.common.androidauto.models.SearchViewModel;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.recentlocations.RecentLocation;
import pl.galnovex.common.recentlocations.task.GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask;

/**
 * A search item representing a recent location entry.
 * <p>
 * On {@link #attach}, posts a {@link GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask} via {@link EventBus2}.
 * Supports the {@code NavigateTo}, {@code AddAsStart}, {@code AddAsEnd}, and
 * {@code AddToRoute} operations through {@link Diagnostics} / {@link #onSelect}.
 */
public final class RecentLocationSearch extends AbstractSearchItem {

    /**
     * Every operation uses this location's id, and attach also sends its name and coordinates.
     */
    @NotNull
    public final RecentLocation recentLocation;

    /**
     * The super constructor takes backgroundId before distance, which is the reverse of this
     * constructor's parameter order.
     */
    public RecentLocationSearch(
            final long distance,
            final int backgroundId,
            @NotNull final SearchViewModel.SearchMode searchMode,
            @NotNull final String firstLine,
            @NotNull final String secondLine,
            final boolean ddLoc,
            @NotNull final RecentLocation recentLocation
    ) {
        super(backgroundId, distance, searchMode, firstLine, secondLine, ddLoc);
        this.recentLocation = recentLocation;
    }

    /**
     * Posts a {@link GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask} for this location via {@link EventBus2}.
     *
     * @param search           the search object.
     * @param searchRepository the repository (unused for this item, but part of the base-class API).
     */
    @Override
    public void attach(@NotNull SearchViewModel search, @NotNull SearchRepository searchRepository) {
        final String name = recentLocation.getName();

        final GeoPoint geoPoint = new GeoPoint(recentLocation.getLatitude(),
                recentLocation.getLongitude());
        // The map is enabled before the task is posted.
        GpsStateAwareApplication.getAutoMapa().setEnabled(true);
        // The mode is always AndroidAuto for this item type. The task carries the car context
        // and the recent location's place on the engine's list.
        final GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask event = new GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask(
                search.getCarContext(),
                recentLocation.getNativeIndex(),
                name,
                geoPoint,
                GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask.Mode.AndroidAuto
        );
        EventBus2.getDefault().post(event);
    }

    /**
     * Delegates supported operations to {@link Diagnostics} helpers.
     * {@code NavigateTo} and {@code AddAsEnd} use the same call.
     */
    @Override
    public void onSelect(@NotNull SearchViewModel search, @NotNull SearchViewModel.ListItemClickOperation operation) {
        switch (operation) {
            case NavigateTo:
                Diagnostics.navigateTo(search, recentLocation.getId());
                break;

            case AddAsStart:
                Diagnostics.addAsStart(search, recentLocation.getId());
                break;

            case AddAsEnd:
                Diagnostics.navigateTo(search, recentLocation.getId());
                break;

            case AddToRoute:
                Diagnostics.addToRoute(search, false, true, recentLocation.getId(), -1);
                break;

            default:
                // Any operation without a case here throws, so a new Operation constant needs its
                // own branch.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final Logger4 defaultValue = null;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }
}
