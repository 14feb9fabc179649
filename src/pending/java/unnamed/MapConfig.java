/*
 * A message type with three sub-message fields and a presence bit field. One default instance is
 * built when the class loads and registered with its base class, and newBuilder derives builders
 * from it. The static setters reject null, store the value and set that field's presence bit.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import java.util.Objects;

public final class MapConfig extends zzeh<MapConfig, BarcodeOptionsBuilder4> implements zzfn {
    private static final MapConfig DEFAULT_INSTANCE;
    private BarcodeConfigMessage layer;
    private BarcodeOptions2 style;
    private DetectorOptions options;
    /**
     * Bit 1 marks options as set and bit 2 marks style.
     */
    private int bitField0;

    static {
        MapConfig defaultInstance = new MapConfig();
        DEFAULT_INSTANCE = defaultInstance;
        zzeh.zzV(MapConfig.class, defaultInstance);
    }

    public static void setStyle(MapConfig message, BarcodeOptions2 style) {
        Objects.requireNonNull(style);
        message.style = style;
        message.bitField0 |= 2;
    }

    public static BarcodeOptionsBuilder4 newBuilder() {
        return (BarcodeOptionsBuilder4) (MapConfig.DEFAULT_INSTANCE.zzG());
    }

    public static MapConfig getDefaultInstance() {
        return MapConfig.DEFAULT_INSTANCE;
    }

    public static void setOptions(MapConfig message, DetectorOptions options) {
        Objects.requireNonNull(options);
        message.options = options;
        message.bitField0 |= 1;
    }

    /**
     * Dispatches on methodId. 1 returns the byte 1, 3 returns the result of zzS over the default
     * instance and the object array, 4 a new empty MapConfig, 5 a new builder and 6 the default
     * instance. Any other id, including 2, returns null.
     */
    @Override
    public final Object zzg(int methodId, Object arg0, Object arg1) {
        int index = methodId - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new BarcodeOptionsBuilder4(null);
                }
                return new MapConfig();
            }
            Object[] objects = {"", "", "", ""};
            return zzeh.zzS(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
