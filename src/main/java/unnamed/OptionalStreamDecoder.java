package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * Base class for decoders that wrap an input stream in a decoding stream and accept options
 * of the given classes.
 */
public abstract class OptionalStreamDecoder
{

	/**
	 * Stored as given, without copying, so later changes to the caller's array show through here.
	 */
	public final Class<?>[] optionClasses;

	/**
	 * Constructs an {@code OptionalStreamDecoder} with the specified option classes.
	 *
	 * @param optionClasses the classes of options that the decoder supports; must not be {@code null}
	 */
	public OptionalStreamDecoder(final Class<?>... optionClasses)
	{
		// A null array is rejected. An empty array is allowed, but then isOptionInstance always
		// returns false.
		Objects.requireNonNull(optionClasses, "optionClasses");
		this.optionClasses = optionClasses;
	}

	/**
	 * Returns a stream that decodes the data read from the given input stream.
	 *
	 * @param name       A name passed to the decoder.
	 * @param is         The input stream to decode.
	 * @param size       A length passed to the decoder.
	 * @param block      The {@link Block} being decoded.
	 * @param digest     A byte array passed to the decoder.
	 * @param digestFrom An int passed to the decoder.
	 * @return The decoding input stream.
	 * @throws IOException If an I/O error occurs.
	 */
	public abstract InputStream decode(String name, InputStream is, long size, Block block, byte[] digest, int digestFrom)
			throws IOException;

	/**
	 * Reads metadata for the specified {@link Block}.
	 *
	 * @param block The block whose metadata is read.
	 * @param is    The input stream from which the metadata would be read.
	 * @return The metadata; this base implementation returns {@code null}.
	 * @throws IOException If an I/O error occurs while reading the metadata.
	 */
	public Object readMetadata(final Block block, final InputStream is)
			throws IOException
	{
		// This base version reads nothing from is, so the stream position is unchanged.
		return null;
	}

	/**
	 * Checks if the specified option is an instance of any of the supported option classes.
	 *
	 * @param option The option to check; can be {@code null}.
	 * @return {@code true} if the option is an instance of any supported option class; {@code false} otherwise.
	 */
	public boolean isOptionInstance(final Object option)
	{
		// A null option never matches, because Class.isInstance(null) is false. A null element in
		// optionClasses would throw NullPointerException.
		return Stream.of(optionClasses).anyMatch(c -> c.isInstance(option));
	}

}
