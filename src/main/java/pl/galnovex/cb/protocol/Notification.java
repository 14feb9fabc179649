/*
 * Defines the user note notification message types for codes 0xa to 0xc. fromCode matches only the
 * low 16 bits, so 0x1000b still yields USER_NOTE_DISLIKE, and any other value yields null. Every
 * constant reports isNotification as true. Reading is delegated to MessageCodec, which receives
 * the constant itself.
 */
package pl.galnovex.cb.protocol;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import unnamed.MessageCodec;
import unnamed.MessageData;
import unnamed.MessageItem;
import unnamed.MessageType;

public enum Notification implements MessageType {
    USER_NOTE_LIKE(0xa),
    USER_NOTE_DISLIKE(0xb),
    USER_NOTE_ABUSE(0xc),
    ;

    private final int code;

    Notification(int code) {
        this.code = code;
    }

    public static Notification fromCode(int code) {
        switch(code&0xFFFF){
            case 0x0a: return USER_NOTE_LIKE;
            case 0x0b: return USER_NOTE_DISLIKE;
            case 0x0c: return USER_NOTE_ABUSE;
            default: return null;
        }
    }

    @Override
    public boolean isNotification() {
        return true;
    }

    @Override
    public MessageItem readOne(ByteBuf in,MessageItem dst) {return MessageCodec.readOne(this,in,dst);}

    @Override
    public ArrayList readList(ByteBuf in,ArrayList dst) throws IllegalAccessException, InstantiationException {return MessageCodec.readList(this,in,dst);}

    @Override
    public MessageData readInto(ByteBuf in,MessageData dst) {return MessageCodec.readInto(this,in,dst);}

}
