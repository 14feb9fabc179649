package unnamed;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;

/**
 * Reads the payload of a control packet: the JSON text that follows the header, an object for
 * one item or the data, an array for a list of items.
 */
public final class MessageCodec {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    public static MessageItem readOne(MessageType type, ByteBuf in, MessageItem dst) {
        return update(type, in, dst);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList readList(MessageType type, ByteBuf in, ArrayList dst) throws IllegalAccessException, InstantiationException {
        final JsonNode array = read(type, in);
        for (JsonNode node : array) {
            final MessageItem item = MessageItem.class.newInstance();
            try {
                MAPPER.readerForUpdating(item).readValue(node);
            } catch (IOException e) {
                throw new UncheckedIOException(type + " item", e);
            }
            dst.add(item);
        }
        return dst;
    }

    public static MessageData readInto(MessageType type, ByteBuf in, MessageData dst) {
        return update(type, in, dst);
    }

    private static <T> T update(MessageType type, ByteBuf in, T dst) {
        try {
            return MAPPER.readerForUpdating(dst).readValue((InputStream) new ByteBufInputStream(in));
        } catch (IOException e) {
            throw new UncheckedIOException(type + " payload", e);
        }
    }

    private static JsonNode read(MessageType type, ByteBuf in) {
        try {
            return MAPPER.readTree((InputStream) new ByteBufInputStream(in));
        } catch (IOException e) {
            throw new UncheckedIOException(type + " payload", e);
        }
    }

    private MessageCodec() {
    }
}
