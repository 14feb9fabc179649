/*
 * Wraps five pairs of native on/off entry points (traffic lights, addresses, buildings, transport
 * and POI), each paired with a Java setter that takes a boolean and calls exactly one of the two
 * natives. The class keeps no state of its own, so the current value of each setting lives only on
 * the native side. Only traffic lights also has a native query for its state.
 */
package pl.galnovex.common.flutter.jni;

public final class FSettings {
    public static native void setTrafficLightsOn();
    public static native void setTrafficLightsOff();

    /**
     * The native side has separate on and off calls rather than one call with a boolean, so each
     * ...Enabled method picks one branch; the same pattern repeats for every setting below.
     */
    public static void setTrafficLightsEnabled(boolean enabled) {
        if(enabled) {
            setTrafficLightsOn();
        }
        else {
            setTrafficLightsOff();
        }
    }

    public static native void setAddressesOn();
    public static native void setAddressesOff();

    public static void setAddressesEnabled(boolean enabled) {
        if(enabled) {
            setAddressesOn();
        }
        else {
            setAddressesOff();
        }
    }

    public static native void setBuildingsOn();
    public static native void setBuildingsOff();

    public static void setBuildingsEnabled(boolean enabled) {
        if(enabled) {
            setBuildingsOn();
        }
        else {
            setBuildingsOff();
        }
    }

    public static native void setTransportOn();
    public static native void setTransportOff();

    public static void setTransportEnabled(boolean enabled) {
        if(enabled) {
            setTransportOn();
        }
        else {
            setTransportOff();
        }
    }

    public static native void setPoiOn();
    public static native void setPoiOff();

    public static void setPoiEnabled(boolean enabled) {
        if(enabled) {
            setPoiOn();
        }
        else {
            setPoiOff();
        }
    }

    /**
     * This is the only native getter declared, so the state of the other four settings cannot be
     * read back through this class.
     */
    public static native boolean isTrafficLightsOn();
}
