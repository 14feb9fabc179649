/*
 * Names each screen or map state that can open a context menu and builds a strategy for it. Every
 * createStrategy call returns a new object, so no strategy state is shared between two menus, even
 * two built from the same constant. The four map constants return strategies defined in this
 * package and declare RecentLocationEntry as their return type, which the compiler accepts only
 * because that type is a subtype of ContextMenuStrategy2. The remaining constants return strategy
 * types defined elsewhere.
 */
package pl.galnovex.common.map.ui.dialog.strategy;

import unnamed.ContextMenuStrategy2;
import unnamed.FalseStateProvider;
import unnamed.FavoriteLocationScreen;
import unnamed.GpsCoordsMenuStrategy;
import unnamed.LocationIndexHolder;
import unnamed.LocationScreen;
import unnamed.LocationUpdateCommand;
import unnamed.RecentLocationEntry;
import unnamed.RouteAction;
import unnamed.SoundMessagesSettingsBase;
import unnamed.VoiceSearchScreen;

public enum ContextMenuFactory {
    PLACE_SELECTION {
        @Override
        public ContextMenuStrategy2 createStrategy() {
            return new SoundMessagesSettingsBase();
        }
    },
    FAVORITES {
        @Override
        public ContextMenuStrategy2 createStrategy() {
            return new LocationUpdateCommand();
        }
    },
    FAVORITES_EDIT {
        @Override
        public ContextMenuStrategy2 createStrategy() {
            return new LocationScreen();
        }
    },
    FAVORITES_EDIT_SPECIAL {
        @Override
        public ContextMenuStrategy2 createStrategy() {
            return new FalseStateProvider();
        }
    },
    RECENT_LOCATIONS {
        @Override
        public ContextMenuStrategy2 createStrategy() {
            return new LocationIndexHolder();
        }
    },
    /**
     * Each call yields a fresh default map strategy whose routeType starts null and whose
     * lastCommand starts as NONE, so a caller must set the route type again on every new instance.
     */
    MAP_DEFAULT {
        @Override
        public RecentLocationEntry createStrategy() {
            return new MapDefaultContextMenuStrategy();
        }
    },
    /**
     * The three tracking constants produce strategies that differ only in which AmFavorites call
     * their addToFavorites makes; all three refuse road points.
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
        public ContextMenuStrategy2 createStrategy() {
            return new FavoriteLocationScreen();
        }
    },
    VOICE_SEARCH {
        @Override
        public ContextMenuStrategy2 createStrategy() {
            return new VoiceSearchScreen();
        }
    },
    ROUTE_POINT_SUMMARY {
        @Override
        public ContextMenuStrategy2 createStrategy() {
            return new RouteAction();
        }
    },
    GPS_COORDS {
        @Override
        public ContextMenuStrategy2 createStrategy() {
            return new GpsCoordsMenuStrategy();
        }
    };

    /**
     * Creates a specific strategy for this enum type.
     *
     * @return new strategy
     */
    public abstract ContextMenuStrategy2 createStrategy();
}
