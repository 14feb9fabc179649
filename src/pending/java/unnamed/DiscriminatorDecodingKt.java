package unnamed;

public final class DiscriminatorDecodingKt
{
	public static final <T> T decodeWithDiscriminator(JsonFormat $this$decodeWithDiscriminator, String discriminator, ReadOnlyStringMap element, Deserializer<? extends T> deserializer)
	{
		Preconditions2.checkNotNull($this$decodeWithDiscriminator, "<this>");
		Preconditions2.checkNotNull(discriminator, "discriminator");
		Preconditions2.checkNotNull(element, "element");
		Preconditions2.checkNotNull(deserializer, "deserializer");
		DiscriminatedTreeDecoder decoder = new DiscriminatedTreeDecoder($this$decodeWithDiscriminator, element, discriminator, deserializer.getDescriptor());
		return decoder.decodeSerializableValue(deserializer);
	}
}
