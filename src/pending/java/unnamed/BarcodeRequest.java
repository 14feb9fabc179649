/*
 * Message type built on the bundled base class, holding a list of ScanConfig items. A static block
 * creates the default instance and registers it with the base class, and zzg answers the base
 * class's dispatch codes. newBuilder derives a BarcodeRequestBuilder from the default instance.
 * addItem appends to the list, first replacing it with a copy from zzQ when zzc reports false.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeRequest extends zzeh implements zzfn {
    private static final BarcodeRequest DEFAULT_INSTANCE;
    private zzeo items = zzeh.zzP();

    static {
        BarcodeRequest e = new BarcodeRequest();
        DEFAULT_INSTANCE = e;
        zzeh.zzV(BarcodeRequest.class, e);
    }

    public static BarcodeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // Codes are shifted down by one. An input of 1 gives byte 1, 3 the schema object built by
        // zzS, 4 a new instance, 5 a builder and 6 the default instance. An input of 2, or any
        // other value, gives null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", ScanConfig.class});
        }
        if (i2 == 3) {
            return new BarcodeRequest();
        }
        if (i2 == 4) {
            return new BarcodeRequestBuilder(null);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static BarcodeRequestBuilder newBuilder() {
        return (BarcodeRequestBuilder) DEFAULT_INSTANCE.zzG();
    }

    public static void addItem(BarcodeRequest request, ScanConfig scanConfig) {
        // Throws NullPointerException on a null scanConfig before the list is touched.
        scanConfig.getClass();
        zzeo list = request.items;
        if (!list.zzc()) {
            request.items = zzeh.zzQ(list);
        }
        request.items.add(scanConfig);
    }
}
