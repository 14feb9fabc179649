/*
 * Extends the Flutter StandardMessageCodec with two custom types. A ToggleMessage is written as
 * tag byte 129 followed by its list form, and an IsEnabledMessage as 130 followed by its list
 * form. When reading, the same tags arrive as the signed bytes -127 and -126 and are rebuilt
 * through fromList. Any other value goes to the standard codec.
 */
package unnamed;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class RouteMessageCodec extends StandardMessageCodec {
    @Override
    public Object readValueOfType(byte type, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buffer");
        if (type == -127) {
            Object message = readValue(byteBuffer);
            // A payload that is not a List makes the read return null instead of a message.
            List<?> list = message instanceof List ? (List) message : null;
            if (list != null) {
                return ToggleMessage.Companion.fromList(list);
            }
            return null;
        } else if (type == -126) {
            Object message = readValue(byteBuffer);
            List<?> list = message instanceof List ? (List) message : null;
            if (list != null) {
                return IsEnabledMessage.Companion.fromList(list);
            }
            return null;
        }
        return super.readValueOfType(type, byteBuffer);
    }

    @Override
    public void writeValue(ByteArrayOutputStream byteArrayOutputStream, Object obj) {
        Intrinsics.checkNotNullParameter(byteArrayOutputStream, "stream");
        if (obj instanceof ToggleMessage) {
            byteArrayOutputStream.write(129);
            writeValue(byteArrayOutputStream, ((ToggleMessage) obj).toList());
        } else if (obj instanceof IsEnabledMessage) {
            byteArrayOutputStream.write(130);
            writeValue(byteArrayOutputStream, ((IsEnabledMessage) obj).toList());
        } else {
            super.writeValue(byteArrayOutputStream, obj);
        }
    }
}
