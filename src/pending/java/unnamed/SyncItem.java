/*
 * Holds a record with name, code, extra text and a numeric type, and keeps one shared default
 * instance set up in the static block. The strings start empty. getType passes the stored number
 * through EnumConverter and returns 1 when that yields 0. zzg answers a numbered request with a
 * byte, the zzS result, a new SyncItem, a new BarcodeDetectorWrapper or the shared default.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class SyncItem extends zzeh implements zzfn {
  private static final SyncItem DEFAULT_INSTANCE;
  private int bitField0;
  private String name;
  private String code;
  private String extra;
  private int type;
  
  public SyncItem() {
    super();
    this.name = "";
    this.code = "";
    this.extra = "";
  }
  
  public static SyncItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static SyncItem getInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public final int getType() {
    final int forNumber = EnumConverter.forNumber(this.type);
    return (forNumber == 0) ? 1 : forNumber;
  }
  
  public final String getName() {
    return this.name;
  }
  
  public final String getExtra() {
    return this.extra;
  }
  
  public final String getCode() {
    return this.code;
  }
  
  @Override
  public final Object zzg(final int method, final Object first, final Object second) {
    // Numbers shift down by one: 1 gives byte 1, 3 the zzS result, 4 a new SyncItem, 5 a
    // BarcodeDetectorWrapper, and 6 the default; 2 and any other number give null.
    final int methodIndex = method - 1;
    if (methodIndex == 0) {
      return (byte)1;
    }
    if (methodIndex == 2) {
      return zzeh.zzS(SyncItem.DEFAULT_INSTANCE, "", new Object[] { "", "", ValidCodeChecker.INSTANCE, "", "", "" });
    }
    if (methodIndex != 3) {
      if (methodIndex != 4) {
        if (methodIndex != 5) {
          return null;
        }
        return SyncItem.DEFAULT_INSTANCE;
      }
      else {
        return new BarcodeDetectorWrapper(null);
      }
    }
    else {
      return new SyncItem();
    }
  }
  
  static {
    // DEFAULT_INSTANCE is assigned inside the argument, so it is set before zzV receives it, and
    // both static getters return that object.
    zzeh.zzV(SyncItem.class, DEFAULT_INSTANCE = new SyncItem());
  }
}
