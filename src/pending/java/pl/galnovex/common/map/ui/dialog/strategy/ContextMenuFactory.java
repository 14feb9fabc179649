package pl.galnovex.common.map.ui.dialog.strategy;

import unnamed.FavoritesContextMenuStrategy;
import unnamed.FavoritesEditContextMenuStrategy;
import unnamed.FavoritesEditSpecialContextMenuStrategy;
import unnamed.GpsCoordsContextMenuStrategy;
import unnamed.PlaceSelectionContextMenuStrategy;
import unnamed.PoiContextMenuStrategy;
import unnamed.RecentLocationEntry;
import unnamed.RecentLocationsContextMenuStrategy;
import unnamed.RoutePointSummaryContextMenuStrategy;
import unnamed.VoiceSearchContextMenuStrategy;

/**
 * Maps each context-menu kind to its strategy. createStrategy builds a new instance on every call,
 * so strategies never share state such as route type or last command.
 */
public enum ContextMenuFactory {
    PLACE_SELECTION {
        @Override
        public RecentLocationEntry createStrategy() {
            return new PlaceSelectionContextMenuStrategy();
        }
    },
    FAVORITES {
        @Override
        public RecentLocationEntry createStrategy() {
            return new FavoritesContextMenuStrategy();
        }
    },
    FAVORITES_EDIT {
        @Override
        public RecentLocationEntry createStrategy() {
            return new FavoritesEditContextMenuStrategy();
        }
    },
    FAVORITES_EDIT_SPECIAL {
        @Override
        public RecentLocationEntry createStrategy() {
            return new FavoritesEditSpecialContextMenuStrategy();
        }
    },
    RECENT_LOCATIONS {
        @Override
        public RecentLocationEntry createStrategy() {
            return new RecentLocationsContextMenuStrategy();
        }
    },
    /**
     * The returned strategy holds a mutable route type and last command. A caller that needs them
     * later must keep this instance rather than calling createStrategy again.
     */
    MAP_DEFAULT {
        @Override
        public RecentLocationEntry createStrategy() {
            return new MapDefaultContextMenuStrategy();
        }
    },
    /**
     * The three tracking kinds differ only in where a favourite is placed: at the GPS point, on
     * the left or on the right. None of them allows adding road points.
     */
    MAP_TRACKING_AT_GPS_PT {
        @Override
        public RecentLocationEntry createStrategy() {
            return new MapTrackingAtGpsPtContextMenuStrategy();
        }
    },
    MAP_TRACKING_LEFT {
        @Override
        public RecentLocationEntry createStrategy() {
            return new MapTrackingLeftContextMenuStrategy();
        }
    },
    MAP_TRACKING_RIGHT {
        @Override
        public RecentLocationEntry createStrategy() {
            return new MapTrackingRightContextMenuStrategy();
        }
    },
    POI {
        @Override
        public RecentLocationEntry createStrategy() {
            return new PoiContextMenuStrategy();
        }
    },
    VOICE_SEARCH {
        @Override
        public RecentLocationEntry createStrategy() {
            return new VoiceSearchContextMenuStrategy();
        }
    },
    ROUTE_POINT_SUMMARY {
        @Override
        public RecentLocationEntry createStrategy() {
            return new RoutePointSummaryContextMenuStrategy();
        }
    },
    GPS_COORDS {
        @Override
        public RecentLocationEntry createStrategy() {
            return new GpsCoordsContextMenuStrategy();
        }
    };

    /**
     * Creates a specific strategy for this enum type.
     *
     * @return new strategy
     */
    public abstract RecentLocationEntry createStrategy();
}
