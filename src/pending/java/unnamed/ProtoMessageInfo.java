package unnamed;

import androidx.datastore.preferences.protobuf.MessageLite;

public final class ProtoMessageInfo implements CachedState {
  /** Bit field containing various binary properties of the message. */
  public final int flags;

  /** The default instance of the message being described. */
  public final MessageLite defaultInstance;

  /** String describing how to encode the message in binary format. */
  public final String info;

  /** Objects holding information about the fields of the message to be encoded. */
  public final Object[] objects;

  public ProtoMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    int bitField;
    // info must be non-empty. Its leading chars encode the flags, and a char below 0xD800 is the
    // whole value.
    char first = info.charAt(0);
    if (first < 0xD800) {
      bitField = first;
    } else {
      // Surrogate char (0xD800 - 0xFFFF). Slow path for uncommonly large bitfields.
      int result = first & 0x1FFF;
      int shift = 13;
      int i = 1;
      char next;
      // Each char from 0xD800 up adds its low 13 bits. The first char below 0xD800 ends the run
      // and supplies the top bits, so 0xE005 then 0x0003 gives 5 | 3<<13 = 0x6005.
      while ((next = info.charAt(i)) >= 0xD800) {
        result |= (next & 0x1FFF) << shift;
        shift += 13;
        i++;
      }
      bitField = result | (next << shift);
    }
    flags = bitField;
  }

  public Object[] getObjects() {
    return objects;
  }

  @Override
  public boolean isReady() {
    return (flags & 0x2) == 0x2;
  }

  @Override
  public MessageLite getSettings() {
    return defaultInstance;
  }

  public String getInfo() {
    return info;
  }

  @Override
  public Mapping getState() {
    // Bit 0 is tested first, so it wins over bit 2. With neither bit set, the result is PROTO3.
    if ((flags & 0x1) != 0) {
      return Mapping.PROTO2;
    }
    if ((flags & 0x4) == 0x4) {
      return Mapping.EDITIONS;
    }
    return Mapping.PROTO3;
  }
}
