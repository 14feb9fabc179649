/*
 * Lists the map display states for GPS fix status, and each state reports whether the fog layer is
 * drawn.
 */
package pl.galnovex.common.component.map;

public enum GpsFixUIState {
    GPS_FIXED {
        @Override
        public boolean showsFogLayer() {
            return false;
        }
    },
    /**
     * The only state that shows the fog layer. Every other constant returns false, including the
     * other not-fixed states.
     */
    GPS_NOT_FIXED_WITH_FOG_LAYER {
        @Override
        public boolean showsFogLayer() {
            return true;
        }
    },
    GPS_NOT_FIXED_WITHOUT_FOG_LAYER {
        @Override
        public boolean showsFogLayer() {
            return false;
        }
    },
    GPS_NOT_FIXED_SHOW_ON_MAP {
        @Override
        public boolean showsFogLayer() {
            return false;
        }
    },
    GPS_FIXED_SHOW_ON_MAP {
        @Override
        public boolean showsFogLayer() {
            return false;
        }
    };

    public abstract boolean showsFogLayer();
}
