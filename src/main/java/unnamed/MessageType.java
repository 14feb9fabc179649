package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import pl.galnovex.cb.protocol.ChannelListAction;
import pl.galnovex.cb.protocol.Control;
import pl.galnovex.cb.protocol.Notification;

/**
 * Code of a control packet the server sends, with the readers of its payload.
 */
public interface MessageType {

    /** The type of a control code: a channel list action, a control reply or a notification; null if unknown. */
    static MessageType fromCode(int code) {
        final ChannelListAction action = ChannelListAction.fromCode(code);
        if (action != null) {
            return action;
        }
        final Control control = Control.fromCode(code);
        if (control != null) {
            return control;
        }
        return Notification.fromCode(code);
    }

    boolean isNotification();

    MessageItem readOne(ByteBuf in, MessageItem dst);

    ArrayList readList(ByteBuf in, ArrayList dst) throws IllegalAccessException, InstantiationException;

    MessageData readInto(ByteBuf in, MessageData dst);
}
