/*
 * Defines a message type with two list fields that start from the value zzeh.zzP returns. The
 * static block creates one default instance and registers it with zzeh under this class. zzg
 * answers numbered requests from the base class.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeConfigMessage extends zzeh implements zzfn{

  private static final BarcodeConfigMessage DEFAULT_INSTANCE;

  static {
    BarcodeConfigMessage barcodeConfigMessage = new BarcodeConfigMessage();
    DEFAULT_INSTANCE = barcodeConfigMessage;
    zzeh.zzV(BarcodeConfigMessage.class, barcodeConfigMessage);
  }

  private zzeo formats;
  private zzeo options;

  public BarcodeConfigMessage() {
    this.formats = zzeh.zzP();
    this.options = zzeh.zzP();
  }

  public static BarcodeConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object zzg(int i, Object arg1, Object arg2) {
    // i = 1 returns the byte 1, i = 3 a schema built from the default instance, i = 4 a new
    // message, i = 5 a new builder, i = 6 the shared default instance; i = 2 and any other value
    // return null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{"", ProtoMessage.class, "", ProtoMessage.class};
        return zzeh.zzS(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new BarcodeConfigMessage();
      case 4:
        return new BarcodeConfigMessageBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
