/*
 * Creates a JsonRequest for a relative URI once the requested encoding is confirmed to be in the
 * configured set. Every request it creates shares the factory's serializer and client.
 */
package unnamed;

import java.util.Set;

public final class EncodingConverterFactory implements ResourceLoader2 {
  public final Set<Encoding> supportedEncodings;
  public final SerializerBase serializer;
  public final ResultCallback2 client;

  public EncodingConverterFactory(Set<Encoding> supportedEncodings, SerializerBase serializer, ResultCallback2 client) {
    this.supportedEncodings = supportedEncodings;
    this.serializer = serializer;
    this.client = client;
  }

  @Override
  public <T> ConvertedBody<T> load(String relativeUri, Class<T> resultType, Encoding encoding, ValueMapper<T, byte[]> singleNotationIntMapper) {
    // An unsupported encoding throws IllegalArgumentException, and the message lists the supported
    // set.
    if (!supportedEncodings.contains(encoding))
      throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, supportedEncodings));
    else
      return new JsonRequest<>(serializer, relativeUri, encoding, singleNotationIntMapper, client);
  }
}
