package unnamed;

import io.netty.buffer.ByteBuf;

/**
 * The 12-byte header of every CB datagram, read at the buffer's reader index:
 * byte 0 type (0 voice, 0xf control), byte 1 message sequence, bytes 2-3 packet sequence, bytes
 * 4-7 session id, bytes 8-11 the control code (control packets) or the channel id and the frame
 * length in ms (voice packets). All numbers are big-endian and unsigned.
 */
public final class PacketHeader {
    public static final int SIZE = 12;
    public static final byte TYPE_VOICE = 0x0;
    public static final byte TYPE_CONTROL = 0xf;
    /** Control code that ends a voice message. */
    public static final int CONTROL_STREAM_END = 1;

    private boolean valid;
    private byte type;
    private int mid;
    private int packetSeq;
    private long sid;
    private int code;

    /** A mask of the given number of low bits, shifted left. */
    public static long mask(int bits, int shift) {
        return ((1L << bits) - 1) << shift;
    }

    public static void parse(ByteBuf buf, PacketHeader dst) {
        final int i = buf.readerIndex();
        dst.valid = buf.readableBytes() >= SIZE;
        if (!dst.valid) {
            return;
        }
        dst.type = (byte) (buf.getByte(i) & 0xf);
        dst.mid = buf.getUnsignedByte(i + 1);
        dst.packetSeq = buf.getUnsignedShort(i + 2);
        dst.sid = buf.getUnsignedInt(i + 4);
        dst.code = buf.getInt(i + 8);
    }

    public static long readSid(ByteBuf buf) {
        return buf.getUnsignedInt(buf.readerIndex() + 4);
    }

    public static short readMsgSeq(ByteBuf buf) {
        return buf.getUnsignedByte(buf.readerIndex() + 1);
    }

    public static int readPacketSeq(ByteBuf buf) {
        return buf.getUnsignedShort(buf.readerIndex() + 2);
    }

    private static void write(ByteBuf buf, byte type, int mid, int packetSeq, long sid, int code) {
        buf.writeByte(type);
        buf.writeByte(mid);
        buf.writeShort(packetSeq);
        buf.writeInt((int) sid);
        buf.writeInt(code);
    }

    /** Header of a voice packet; the frame length is in ms. */
    public static void writeVoiceHeader(ByteBuf buf, byte type, short frameMs, int packetSeq, short mid, int cid, int sid) {
        write(buf, type, mid, packetSeq, sid, (cid << 16) | (frameMs & 0xffff));
    }

    /** Control packet ending the voice message mid after packetSeq. */
    public static void writeStreamEndHeader(ByteBuf buf, int packetSeq, short mid, long sid) {
        write(buf, TYPE_CONTROL, mid, packetSeq, sid, CONTROL_STREAM_END);
    }

    /** Control packet asking the server to echo sequence seq. */
    public static void writePing(ByteBuf buf, int seq, int sid) {
        write(buf, TYPE_CONTROL, 0, seq, sid, 0);
    }

    public boolean isValid() {
        return valid;
    }

    public byte type() {
        return type;
    }

    public int mid() {
        return mid;
    }

    public int packetSeq() {
        return packetSeq;
    }

    /** The echoed sequence of a control reply. */
    public int sequence() {
        return packetSeq;
    }

    public long sid() {
        return sid;
    }

    /** Session the server addressed a control packet to. */
    public long clientId() {
        return sid;
    }

    public int code() {
        return code;
    }

    public int control() {
        return code;
    }

    public int cid() {
        return code >>> 16;
    }
}
