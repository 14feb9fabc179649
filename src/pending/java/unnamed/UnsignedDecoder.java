/*
 * Decoder for unsigned primitives written as JSON strings: each read consumes the next string
 * token from the lexer, parses it as the unsigned type and returns the bits in the signed Java
 * type of the same width. A parse failure goes to the lexer's fail, with a message naming the type
 * and the input. Element-index decoding is not supported, so this decoder only reads single
 * values.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;

public final class UnsignedDecoder extends ValueDecoder {


	public final JsonLexer lexer;
	public final ContextualFactory configuration;


	@Override
	public int decodeElementIndex(SerialDescriptor descriptor) {
		Intrinsics.checkNotNull(descriptor, "descriptor");
		// Any structured read that reaches here throws IllegalStateException with the message
		// unsupported.
		throw new IllegalStateException("unsupported".toString());
	}


	@Override
	public byte readByte() {
		JsonLexer lexer = this.lexer;
		String input = lexer.consumeString();
		try {
			// The unsigned value keeps its bits, so input "255" returns byte -1 and "256" fails
			// the range check.
			return UnsignedStringsKt.toUByte(input);
		} catch (IllegalArgumentException e) {
			JsonLexer.fail$default(lexer, "Failed to parse type 'UByte' for input '" + input + '\'', 0, (String) null, 6, (Object) null);
			// fail does not return normally; this throw only satisfies the method's return type.
			throw new KotlinNothingValueException();
		}
	}


	@Override
	public short readShort() {
		JsonLexer lexer = this.lexer;
		String input = lexer.consumeString();
		try {
			return UnsignedStringsKt.toUShort(input);
		} catch (IllegalArgumentException e) {
			JsonLexer.fail$default(lexer, "Failed to parse type 'UShort' for input '" + input + '\'', 0, (String) null, 6, (Object) null);
			throw new KotlinNothingValueException();
		}
	}


	@Override
	public int readInt() {
		JsonLexer lexer = this.lexer;
		String input = lexer.consumeString();
		try {
			// For example, "4294967295" comes back as int -1.
			return UnsignedStringsKt.toUInt(input);
		} catch (IllegalArgumentException e) {
			JsonLexer.fail$default(lexer, "Failed to parse type 'UInt' for input '" + input + '\'', 0, (String) null, 6, (Object) null);
			throw new KotlinNothingValueException();
		}
	}


	@Override
	public long readLong() {
		JsonLexer lexer = this.lexer;
		String input = lexer.consumeString();
		try {
			// "18446744073709551615" comes back as long -1, while a negative string such as "-1"
			// fails.
			return UnsignedStringsKt.toULong(input);
		} catch (IllegalArgumentException e) {
			JsonLexer.fail$default(lexer, "Failed to parse type 'ULong' for input '" + input + '\'', 0, (String) null, 6, (Object) null);
			throw new KotlinNothingValueException();
		}
	}

	public UnsignedDecoder(JsonLexer lexer, StringFormat json) {
		super();
		Intrinsics.checkNotNull(lexer, "lexer");
		Intrinsics.checkNotNull(json, "json");
		this.lexer = lexer;
		// Only the format's serializers module is kept, stored in the field named configuration.
		this.configuration = json.getSerializersModule();
	}
}
