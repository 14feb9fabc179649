/*
 * Defines a message type with two string fields, both empty by default, and registers its shared
 * default instance with the zzeh base when the class loads. The zzg method answers the base
 * class's numbered requests. Depending on the number, it returns the memoized flag, the result of
 * zzS on the default instance, a new message, a new ProtoMessageBuilder or the default instance
 * itself.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

/**
 * Protobuf lite message with two string fields.
 */
public final class ProtoMessage extends zzeh implements zzfn {
  private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
  private int bitField0_;
  /**
   * Starts at 2; the default branch of zzg overwrites it with 1 when arg0 is non-null and 0
   * otherwise.
   */
  private byte memoizedIsInitialized = 2;
  private String field1_ = "";
  private String field2_ = "";

  static {
    // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned and
    // non-null when it is registered here.
    zzeh.zzV(ProtoMessage.class, DEFAULT_INSTANCE);
  }

  public static ProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoMessage getInstance() {
    return DEFAULT_INSTANCE;
  }

  public final String getField1() {
    return field1_;
  }

  public final String getField2() {
    return field2_;
  }

  // Dispatches the generated-message operations by their ordinal.
  @Override
  public final Object zzg(int method, Object arg0, Object arg1) {
    // Cases are offset by one: method 1 reaches case 0 and returns the flag, and method 6 reaches
    // case 5. Method 2 and any value outside 1 to 6 fall into the default branch.
    switch (method - 1) {
      case 0: {
        return memoizedIsInitialized;
      }
      case 2: {
        Object[] objects = {"", "", ""};
        return zzeh.zzS(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new ProtoMessage();
      }
      case 4: {
        return new ProtoMessageBuilder(null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default: {
        memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
        return null;
      }
    }
  }
}
