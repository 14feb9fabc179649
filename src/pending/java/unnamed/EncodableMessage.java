/*
 * Abstract encodable message with a payload; encode turns any object into protobuf bytes using one
 * shared encoder configured by MessageEncoderConfig.CONFIG.
 */
package unnamed;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.ProtobufEncoder;

@Encodable
public abstract class EncodableMessage {

  public static final ProtobufEncoder ENCODER =
      ProtobufEncoder.builder().configureWith(MessageEncoderConfig.CONFIG).build();

  public static byte[] encode(Object message) {
    return ENCODER.encode(message);
  }

  public abstract ProtoMessage getPayload();
}
