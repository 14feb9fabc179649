/*
 * Codec helpers that return a reader or writer, or raise an error when the codec has none. The
 * codec is the receiver, as its "<this>" name in the checks shows. Each helper first asks the
 * codec for a match, then reports a missing decoder or encoder through SerializationErrors.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;

public final class SerializationUtilsKt {
  public static final <T> Deserializer<T> decodeOrThrow(ObjectCodec<T> codec,
      Decoder2 decoder, String key) {
    Intrinsics.checkNotNullParameter(codec, "<this>");
    Intrinsics.checkNotNullParameter(decoder, "decoder");

    // The key is not null-checked here and goes straight to createReader.
    Deserializer<T> deserializer = codec.createReader(decoder, key);
    if (deserializer == null) {
      SerializationErrors.missingDecoder(key, codec.createEmpty());
      // If the reporting call returns normally, this throw still keeps null from ever being
      // returned.
      throw new KotlinNothingValueException();
    } else {
      return deserializer;
    }
  }

  public static final <T> TypedSerializer<T> encodeOrThrow(ObjectCodec<T> codec,
      Encoder2 encoder, T value) {
    Intrinsics.checkNotNullParameter(codec, "<this>");
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(value, "value");

    TypedSerializer<T> writer = codec.createWriter(encoder, value);
    if (writer == null) {
      // The error names the value's runtime class, together with an empty instance from the codec.
      SerializationErrors.missingEncoder(
          TypeTokens.of(value.getClass()), codec.createEmpty());
      throw new KotlinNothingValueException();
    } else {
      return writer;
    }
  }
}
