/*
 * Defines the channel list action codes as protocol message types. Each constant stores its value
 * with bit 16 set (0x10000 | value), which tags it as a list action. fromCode reverses this by
 * checking that tag and then switching on the low 16 bits. JOINED, LEAVED, BANNED and UNBANNED
 * override isNotification to return true, and every other constant falls back to false. All three
 * read methods hand the constant itself to MessageCodec, so decoding depends on which constant is
 * used.
 */
package pl.galnovex.cb.protocol;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import unnamed.MessageCodec;
import unnamed.MessageData;
import unnamed.MessageItem;
import unnamed.MessageType;

/**
 * List action code
 */
public enum ChannelListAction implements MessageType {
    REFRESH(0x0),
    JOINED(0x1) {
        @Override
        public boolean isNotification() {
            return true;
        }
    },
    LEAVED(0x2){
        @Override
        public boolean isNotification() {
            return true;
        }
    },
    BANNED(0x6){
        @Override
        public boolean isNotification() {
            return true;
        }
    },
    UNBANNED(0x7){
        @Override
        public boolean isNotification() {
            return true;
        }
    },
    CREATED(0x3),
    CLOSED(0x4),
    /**
     * INVITED and UNINVITED have empty bodies, so they keep the default isNotification of false.
     */
    INVITED(0x5) {},
    UNINVITED(0x8) {},
    RENAME(0x9)
    ;

    private final int code;

    ChannelListAction(int code) {
        // Limiting the value to 0..65535 keeps it inside the low 16 bits, so OR-ing in 0x10000
        // never overlaps it. For example, RENAME's 0x9 is stored as 0x10009.
        if (code > 65535 || code < 0) {
            throw new IllegalArgumentException("code out of range 0-65535");
        }
        this.code = 0x10000 | code;
    }

    public static ChannelListAction fromCode(int code) {
        // The unsigned shift makes any negative input, or any input with a high part other than
        // 0x1, return null. For example, 0x10003 gives CREATED, while a bare 0x3 or 0x20003 gives
        // null.
        if((code>>>16) != 0x1) return null;
        switch(code&0xFFFF){
            case 0x00: return REFRESH;
            case 0x01: return JOINED;
            case 0x02: return LEAVED;
            case 0x06: return BANNED;
            case 0x07: return UNBANNED;
            case 0x03: return CREATED;
            case 0x04: return CLOSED;
            case 0x05: return INVITED;
            case 0x08: return UNINVITED;
            case 0x09: return RENAME;
            default: return null;
        }
    }

    @Override
    public boolean isNotification() {
        return false;
    }

    @Override
    public MessageItem readOne(ByteBuf in,MessageItem dst) {return MessageCodec.readOne(this,in,dst);}

    @Override
    public ArrayList readList(ByteBuf in,ArrayList dst) throws IllegalAccessException, InstantiationException {return MessageCodec.readList(this,in,dst);}

    @Override
    public MessageData readInto(ByteBuf in,MessageData dst) {return MessageCodec.readInto(this,in,dst);}

}
