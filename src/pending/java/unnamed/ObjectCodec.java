/*
 * Abstract ValueSerializer that subclasses complete with three factories: a writer for an encoder
 * and value, an empty marker, and a reader for a decoder and string.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class ObjectCodec<T> implements ValueSerializer<T> {

	@NonNull
	public abstract TypedSerializer<T> createWriter(@NonNull Encoder2 encoder2, @NonNull T value);

	@NonNull
	public abstract LambdaMarker<T> createEmpty();

	@NonNull
	public abstract Deserializer<T> createReader(@NonNull Decoder decoder, String str);
}
