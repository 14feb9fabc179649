/*
 * Decodes a value from a string map by building a DiscriminatedTreeDecoder from the format, the
 * map, the discriminator and the deserializer's descriptor, then letting that decoder run the
 * deserializer. Every argument is checked for null first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DiscriminatorDecodingKt
{
	public static final <T> T decodeWithDiscriminator(JsonFormat $this$decodeWithDiscriminator, String discriminator, ReadOnlyStringMap element, Deserializer<? extends T> deserializer)
	{
		Intrinsics.checkNotNull($this$decodeWithDiscriminator, "<this>");
		Intrinsics.checkNotNull(discriminator, "discriminator");
		Intrinsics.checkNotNull(element, "element");
		Intrinsics.checkNotNull(deserializer, "deserializer");
		DiscriminatedTreeDecoder decoder = new DiscriminatedTreeDecoder($this$decodeWithDiscriminator, element, discriminator, deserializer.getDescriptor());
		return decoder.decodeSerializableValue(deserializer);
	}
}
