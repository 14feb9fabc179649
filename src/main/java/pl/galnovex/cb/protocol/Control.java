/*
 * Defines the control message types: ECHO, and ECHO_WRONG_IP for code 0x3. The code is stored as
 * given, with no high tag. fromCode masks to the low 16 bits, so 0x50003 still maps to
 * ECHO_WRONG_IP and unknown values give null. No control message is a notification, and all reads
 * go through MessageCodec with the constant itself.
 */
package pl.galnovex.cb.protocol;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import unnamed.MessageCodec;
import unnamed.MessageData;
import unnamed.MessageItem;
import unnamed.MessageType;

public enum Control implements MessageType {
    ECHO(0x0),
    ECHO_WRONG_IP(0x3);

    private final int code;

    Control(int code) {
        this.code = code;
    }

    public static Control fromCode(int code) {
        switch(code&0xFFFF){
            case 0x00: return ECHO;
            case 0x03: return ECHO_WRONG_IP;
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
