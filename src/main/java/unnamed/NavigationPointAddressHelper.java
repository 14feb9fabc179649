package unnamed;

import pl.galnovex.common.jni.DrawAddressMode;

/**
 * The navigation point display choices the settings screens hand to AppBase: the address mode
 * (when house numbers are drawn) and the coordinates format. Both stay null until chosen.
 */
public class NavigationPointAddressHelper {
    private DrawAddressMode address;
    private CoordinatesFormat coordinates;

    public DrawAddressMode getAddress() {
        return address;
    }

    public CoordinatesFormat getCoordinates() {
        return coordinates;
    }

    public void setNavigationMode(DrawAddressMode mode) {
        address = mode;
    }

    public void setCoordinatesFormat(CoordinatesFormat format) {
        coordinates = format;
    }
}
