/*
 * Protobuf-lite message class with one shared default instance, registered with zzeh in a static
 * initializer; zzg answers the runtime's generic requests by method number.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ProtoMessage2 extends zzeh implements zzfn {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private Object zze;
    private int zzd = 0;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE already exists when it is
        // registered here.
        zzeh.zzV(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Protobuf-lite dispatch: memoized flag, message info, new instance, builder and default instance.
    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Cases count from method minus one, so method 1 returns byte 1, while method 2 and any
        // value not listed return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // The three payload classes are given to zzS in this object array, after the two
                // empty strings.
                Object[] objects = {"", "", FirstPayload.class, SecondPayload.class, ThirdPayload.class};
                return zzeh.zzS(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoMessage2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
